/*
 * Checked failure from DiscoveryClient calls, built from a message or a wrapped cause.
 */
package com.amazon.dp.discovery.client;

public class NonRetryableException extends Exception {
	public NonRetryableException(String message) {
		super(message);
	}

	public NonRetryableException(Throwable cause) {
		super(cause);
	}
}
