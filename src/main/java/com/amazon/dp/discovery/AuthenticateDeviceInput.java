/*
 * Holds the id of the device to authenticate, as input to DiscoveryClient.authenticateDevice.
 */
package com.amazon.dp.discovery;

public class AuthenticateDeviceInput {
	private String deviceId;

	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
