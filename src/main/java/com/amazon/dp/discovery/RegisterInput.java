/*
 * Request for registerDeviceServices: a device id and its endpoints. The endpoint list is stored
 * and returned as the same reference, which DiscoveryClientExample.register relies on when it adds
 * to it.
 */
package com.amazon.dp.discovery;

import java.util.List;

public class RegisterInput {
	private String deviceId;
	private List<Endpoint> endpoints;

	public String getDeviceId() {
		return this.deviceId;
	}

	public List<Endpoint> getEndpoints() {
		return this.endpoints;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEndpoints(List<Endpoint> endpoints) {
		this.endpoints = endpoints;
	}
}
