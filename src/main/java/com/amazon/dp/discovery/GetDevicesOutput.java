/*
 * Answer of getDevices: the devices as the service listed them.
 */
package com.amazon.dp.discovery;

import java.util.List;

public class GetDevicesOutput {
	private List<Device> devices;

	public List<Device> getDevices() {
		return this.devices;
	}

	public void setDevices(List<Device> devices) {
		this.devices = devices;
	}
}
