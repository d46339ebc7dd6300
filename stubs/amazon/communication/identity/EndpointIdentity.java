// Stand-in for the communication library's endpoint identity: a service named by its key.
package amazon.communication.identity;

public class EndpointIdentity {
	private final String key;

	EndpointIdentity(String key) {
		this.key = key;
	}

	public String getKey() {
		return this.key;
	}
}
