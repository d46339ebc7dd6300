// Stand-in for the discovery service: an HTTP server on localhost that keeps devices in memory
// under the account (the header the stand-in signer sends) that registered them. Authentication
// is a plain stand-in with no real encryption.
package discoveryservice;

import amazon.communication.authentication.RequestSigner;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DiscoveryService {
	private final ObjectMapper mapper = new ObjectMapper();
	private final Map<String, ObjectNode> devices = new LinkedHashMap<>();
	private final Map<String, String> accounts = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;

	/** Starts the service; port 0 takes a free one. */
	public DiscoveryService(int port) throws IOException {
		this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
	}

	public String getUrl() {
		return "http://localhost:" + this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		final String account = exchange.getRequestHeaders().getFirst(RequestSigner.DIRECTED_ID_HEADER);
		ObjectNode answer = this.mapper.createObjectNode();
		final String path = exchange.getRequestURI().getPath();
		int status = 200;
		try {
			final JsonNode body = this.mapper.readTree(exchange.getRequestBody());
			final String deviceId = body.path("deviceId").asText(null);
			if (!path.matches("/(registerServices|getDevices|updateStatus|unregisterDevice|authenticateDevice)")) {
				status = 404;
			} else if (path.equals("/getDevices")) {
				final var list = answer.putArray("devices");
				this.devices.forEach((id, device) -> {
					if (Objects.equals(account, this.accounts.get(id))) {
						list.add(device);
					}
				});
			} else if (path.equals("/registerServices") && deviceId != null) {
				this.devices.put(deviceId, ((ObjectNode) body).retain("deviceId", "endpoints"));
				this.accounts.put(deviceId, account);
			} else if (!this.devices.containsKey(deviceId)) {
				status = 400;
			} else if (path.equals("/updateStatus")) {
				this.devices.get(deviceId).set("status", body.get("status"));
				answer = null;
			} else if (path.equals("/unregisterDevice")) {
				this.devices.remove(deviceId);
				this.accounts.remove(deviceId);
			} else {
				final String session = randomHex();
				final String challenge = randomHex();
				answer.put("authenticatedAccessLevel", Objects.equals(account, this.accounts.get(deviceId)) ? "OWNER" : "GUEST");
				final ObjectNode blob = answer.putObject("challengeBlob");
				blob.put("dataFingerprint", sha256(challenge));
				blob.put("sessionFingerprint", session);
				blob.putObject("challenge").put("data", challenge);
				answer.put("expectedChallengeResponse", sha256(session + challenge));
				answer.put("verificationBlob", sha256(deviceId + session));
			}
		} catch (JacksonException e) {
			status = 400;
		}
		final byte[] bytes = status == 200 && answer != null ? this.mapper.writeValueAsBytes(answer) : new byte[0];
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private String randomHex() {
		final byte[] bytes = new byte[16];
		this.random.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}

	private static String sha256(String text) {
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
