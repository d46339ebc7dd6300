/*
 * Runs each DiscoveryClient operation through the client that DiscoveryClientFactory builds,
 * against a local DiscoveryService started fresh for every test. Before each test the service's
 * URL goes into the DPDiscoveryServiceHTTPS system property, and only then is the client built.
 * After each test the service stops and the property is cleared, so tests such as
 * RetryRulesTest.missingServiceUrlIsNotRetryable find no URL. Devices are registered with
 * DiscoveryClientExample.register and read back with getDevices.
 */
package com.amazon.dp.discovery.client;

import static example.DiscoveryClientExample.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.dp.discovery.AuthenticateDeviceInput;
import com.amazon.dp.discovery.AuthenticateDeviceOutput;
import com.amazon.dp.discovery.Device;
import com.amazon.dp.discovery.GetDevicesInput;
import com.amazon.dp.discovery.UnregisterInput;
import com.amazon.dp.discovery.UpdateStatusInput;

import discoveryservice.DiscoveryService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Each operation through the client the factory builds, against the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryClientTest {
	private DiscoveryService service;
	private DiscoveryClient client;

	@Before
	public void start() throws Exception {
		// Port 0 lets the service take a free port, which getUrl reports.
		service = new DiscoveryService(0);
		System.setProperty("DPDiscoveryServiceHTTPS", service.getUrl());
		client = DiscoveryClientFactory.getClient(RuntimeEnvironment.getApplication());
	}

	@After
	public void stop() {
		service.stop();
		System.clearProperty("DPDiscoveryServiceHTTPS");
	}

	private List<Device> devices() throws Exception {
		// Each call fetches the list anew from the service, so it reflects the calls made so far
		// in the test.
		return client.getDevices(new GetDevicesInput()).getDevices();
	}

	@Test
	public void registeredDeviceIsListedWithItsEndpoints() throws Exception {
		client.registerDeviceServices(register("tv", "http", "dial"));
		// get(0) is the registered device because the service starts empty in every test.
		final Device device = devices().get(0);
		assertEquals("tv", device.getDeviceId());
		// Index 1 checks that endpoints keep the order given: http first, then dial.
		assertEquals("dial", device.getEndpoints().get(1).getProtocol());
	}

	@Test
	public void updatedStatusIsListed() throws Exception {
		client.registerDeviceServices(register("tv"));
		final UpdateStatusInput input = new UpdateStatusInput();
		input.setDeviceId("tv");
		input.setStatus("ONLINE");
		client.updateStatus(input);
		assertEquals("ONLINE", devices().get(0).getStatus());
	}

	@Test
	public void unregisteredDeviceIsNotListed() throws Exception {
		client.registerDeviceServices(register("tv"));
		final UnregisterInput input = new UnregisterInput();
		input.setDeviceId("tv");
		// A non-null output is expected even though UnregisterOutput has no fields.
		assertNotNull(client.unregisterDevice(input));
		assertTrue(devices().isEmpty());
	}

	@Test
	public void authenticateGivesAccessLevelChallengeAndResponse() throws Exception {
		client.registerDeviceServices(register("tv"));
		final AuthenticateDeviceInput input = new AuthenticateDeviceInput();
		input.setDeviceId("tv");
		final AuthenticateDeviceOutput output = client.authenticateDevice(input);
		assertEquals("OWNER", output.getAuthenticatedAccessLevel());
		assertNotNull(output.getChallengeBlob().getChallenge().getData());
		assertNotNull(output.getExpectedChallengeResponse());
	}

	@Test
	public void reservedProtocolIsRefusedAndNotRegistered() throws Exception {
		try {
			// A registration listing amz-tcomm must throw NonRetryableException, and the empty
			// list checked afterwards shows the device was not registered. fail() is reached only
			// if nothing was thrown.
			client.registerDeviceServices(register("hub", "http", "amz-tcomm"));
			fail();
		} catch (NonRetryableException expected) {
		}
		assertTrue(devices().isEmpty());
	}
}
