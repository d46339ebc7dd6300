/*
 * Checked failure from DiscoveryClient calls, counterpart to NonRetryableException.
 */
package com.amazon.dp.discovery.client;

public class RetryableException extends Exception {
	public RetryableException(String message) {
		super(message);
	}

	public RetryableException(Throwable cause) {
		super(cause);
	}
}
