/*
 * Checks which failures the factory-built client reports as RetryableException and which as
 * NonRetryableException, by pointing the DPDiscoveryServiceHTTPS property at servers that fail in
 * set ways. A refused connection and 404 or 500 answers are expected to be retryable. A 400
 * answer, an unset URL, and an account manager that finds no account are expected not to be. The
 * property is cleared after each test so no URL carries over into the unset-URL case.
 */
package com.amazon.dp.discovery.client;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amazon.dp.discovery.GetDevicesInput;
import com.amazon.identity.auth.device.api.MultipleAccountManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** Whether doPost tells the caller to retry. */
@RunWith(RobolectricTestRunner.class)
public class RetryRulesTest {
	private static final String URL_PROPERTY = "DPDiscoveryServiceHTTPS";

	@After
	public void clearUrl() {
		System.clearProperty(URL_PROPERTY);
	}

	/**
	 * Returns the exception that getDevices throws, or null if the call succeeds. instanceof on
	 * null is false, so a success fails the caller's assertion.
	 */
	private static Exception getDevicesFailure() {
		try {
			DiscoveryClientFactory.getClient(RuntimeEnvironment.getApplication()).getDevices(new GetDevicesInput());
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	private static Exception failureForStatus(int status) throws Exception {
		// Port 0 picks a free port. The handler answers every path with the given status and,
		// through length -1, no body.
		final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		System.setProperty(URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
		try {
			return getDevicesFailure();
		} finally {
			// Stopping in finally gives each status its own short-lived server.
			server.stop(0);
		}
	}

	@Test
	public void ioErrorIsRetryable() throws Exception {
		final int port;
		// The socket is opened and at once closed only to learn a free port, so nothing listens
		// there when the client connects.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty(URL_PROPERTY, "http://localhost:" + port);
		assertTrue(getDevicesFailure() instanceof RetryableException);
	}

	@Test
	public void onlyClientErrorIsNotRetryable() throws Exception {
		assertTrue(failureForStatus(400) instanceof NonRetryableException);
		assertTrue(failureForStatus(500) instanceof RetryableException);
		assertTrue(failureForStatus(404) instanceof RetryableException);
	}

	@Test
	public void missingServiceUrlIsNotRetryable() {
		assertTrue(getDevicesFailure() instanceof NonRetryableException);
	}

	@Test
	public void missingAccountIsNotRetryable() {
		// The account manager is overridden to give null for every mapping, and the other two
		// constructor arguments are null.
		final DiscoveryClient client = new AndroidDiscoveryClientImpl(null,
				new MultipleAccountManager(RuntimeEnvironment.getApplication()) {
					@Override
					public String getAccountForMapping(PrimaryUserMappingType mapping) {
						return null;
					}
				}, null);
		assertThrows(NonRetryableException.class, () -> client.getDevices(new GetDevicesInput()));
	}
}
