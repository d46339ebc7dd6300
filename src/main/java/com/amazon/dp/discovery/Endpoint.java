/*
 * Names one protocol a device offers, such as "http" or "dial".
 */
package com.amazon.dp.discovery;

public class Endpoint {
	private String protocol;

	public String getProtocol() {
		return this.protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
}
