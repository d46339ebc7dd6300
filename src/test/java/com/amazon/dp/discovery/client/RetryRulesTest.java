package com.amazon.dp.discovery.client;

import com.amazon.dp.discovery.GetDevicesInput;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/** Whether doPost tells the caller to retry. */
@RunWith(RobolectricTestRunner.class)
public class RetryRulesTest {
	private static final String URL_PROPERTY = "DPDiscoveryServiceHTTPS";

	@After
	public void clearUrl() {
		System.clearProperty(URL_PROPERTY);
	}

	private static void getDevices() throws Exception {
		DiscoveryClientFactory.getClient(RuntimeEnvironment.getApplication()).getDevices(new GetDevicesInput());
	}

	@Test(expected = RetryableException.class)
	public void ioErrorIsRetryable() throws Exception {
		final int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty(URL_PROPERTY, "http://localhost:" + port);
		getDevices();
	}
}
