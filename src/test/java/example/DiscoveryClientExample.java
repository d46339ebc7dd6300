/*
 * Runs all five operations once against a local DiscoveryService and prints the JSON of each
 * answer. It also supplies the register helper that DiscoveryClientTest uses. The run registers
 * two devices, lists them, sets one online, then authenticates and unregisters the other and lists
 * again. Finally it prints the errors from a registration with amz-cloud and from unregistering an
 * id that was never registered.
 */
package example;

import com.amazon.dp.discovery.AuthenticateDeviceInput;
import com.amazon.dp.discovery.Endpoint;
import com.amazon.dp.discovery.GetDevicesInput;
import com.amazon.dp.discovery.RegisterInput;
import com.amazon.dp.discovery.UnregisterInput;
import com.amazon.dp.discovery.UpdateStatusInput;
import com.amazon.dp.discovery.client.DiscoveryClient;
import com.amazon.dp.discovery.client.DiscoveryClientFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import discoveryservice.DiscoveryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Calls each operation against the stand-in discovery service and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryClientExample {
	/**
	 * Empty beans such as UnregisterOutput would make Jackson throw when written; with
	 * FAIL_ON_EMPTY_BEANS disabled they print as {}.
	 */
	private static final ObjectMapper JSON = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	/**
	 * Builds a registration with one endpoint per protocol, in the order given; with no protocols
	 * the list is empty, not null. It adds through input.getEndpoints(), which works because
	 * RegisterInput hands back the list it was given.
	 */
	public static RegisterInput register(String deviceId, String... protocols) {
		final RegisterInput input = new RegisterInput();
		input.setDeviceId(deviceId);
		input.setEndpoints(new ArrayList<>());
		for (String protocol : protocols) {
			final Endpoint endpoint = new Endpoint();
			endpoint.setProtocol(protocol);
			input.getEndpoints().add(endpoint);
		}
		return input;
	}

	@Test
	public void run() throws Exception {
		// Port 0 takes a free port, and the URL goes into the property the client resolves before
		// the client is built.
		final DiscoveryService service = new DiscoveryService(0);
		System.setProperty("DPDiscoveryServiceHTTPS", service.getUrl());
		final DiscoveryClient client = DiscoveryClientFactory.getClient(RuntimeEnvironment.getApplication());

		client.registerDeviceServices(register("living-room-tv", "http", "dial"));
		client.registerDeviceServices(register("kitchen-speaker", "https"));
		System.out.println("devices: " + JSON.writeValueAsString(client.getDevices(new GetDevicesInput())));

		final UpdateStatusInput status = new UpdateStatusInput();
		status.setDeviceId("living-room-tv");
		status.setStatus("ONLINE");
		client.updateStatus(status);

		final AuthenticateDeviceInput authenticate = new AuthenticateDeviceInput();
		authenticate.setDeviceId("kitchen-speaker");
		System.out.println("authenticate: " + JSON.writeValueAsString(client.authenticateDevice(authenticate)));

		final UnregisterInput unregister = new UnregisterInput();
		unregister.setDeviceId("kitchen-speaker");
		System.out.println("unregister: " + JSON.writeValueAsString(client.unregisterDevice(unregister)));
		System.out.println("devices: " + JSON.writeValueAsString(client.getDevices(new GetDevicesInput())));

		try {
			// Errors are caught and printed by their toString so the run goes on to the next case.
			client.registerDeviceServices(register("garage-hub", "amz-cloud"));
		} catch (Exception e) {
			System.out.println("reserved protocol: " + e);
		}
		// Reuses the unregister input with an id that was never registered.
		unregister.setDeviceId("no-such-device");
		try {
			client.unregisterDevice(unregister);
		} catch (Exception e) {
			System.out.println("unknown device: " + e);
		}
		service.stop();
	}
}
