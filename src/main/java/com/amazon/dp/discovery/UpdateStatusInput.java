/*
 * Request for updateStatus: the id of a device and the status string to store for it, such as
 * "ONLINE".
 */
package com.amazon.dp.discovery;

public class UpdateStatusInput {
	private String deviceId;
	private String status;

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
