/*
 * Declares the five discovery operations. Each takes an input bean and gives an output bean,
 * except updateStatus, which gives nothing. Every operation may throw RetryableException or
 * NonRetryableException, so a caller decides whether to try again by the type it catches.
 */
package com.amazon.dp.discovery.client;

import com.amazon.dp.discovery.AuthenticateDeviceInput;
import com.amazon.dp.discovery.AuthenticateDeviceOutput;
import com.amazon.dp.discovery.GetDevicesInput;
import com.amazon.dp.discovery.GetDevicesOutput;
import com.amazon.dp.discovery.RegisterInput;
import com.amazon.dp.discovery.RegisterOutput;
import com.amazon.dp.discovery.UnregisterInput;
import com.amazon.dp.discovery.UnregisterOutput;
import com.amazon.dp.discovery.UpdateStatusInput;

public interface DiscoveryClient {
	AuthenticateDeviceOutput authenticateDevice(AuthenticateDeviceInput input)
			throws RetryableException, NonRetryableException;

	GetDevicesOutput getDevices(GetDevicesInput input)
			throws RetryableException, NonRetryableException;

	RegisterOutput registerDeviceServices(RegisterInput input)
			throws RetryableException, NonRetryableException;

	UnregisterOutput unregisterDevice(UnregisterInput input)
			throws RetryableException, NonRetryableException;

	void updateStatus(UpdateStatusInput input)
			throws RetryableException, NonRetryableException;
}
