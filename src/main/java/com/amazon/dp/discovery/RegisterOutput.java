/*
 * Answer of registerDeviceServices; it carries no fields.
 */
package com.amazon.dp.discovery;

public class RegisterOutput {
}
