/*
 * Describes one device as getDevices lists it: its id, a status string set through updateStatus
 * (such as "ONLINE"), and the endpoints it offers, held as a plain bean.
 */
package com.amazon.dp.discovery;

import java.util.List;

public class Device {
	private String deviceId;
	private String status;
	private List<Endpoint> endpoints;

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getStatus() {
		return this.status;
	}

	public List<Endpoint> getEndpoints() {
		return this.endpoints;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setEndpoints(List<Endpoint> endpoints) {
		this.endpoints = endpoints;
	}
}
