// Stand-in for the communication library's endpoint identity factory.
package amazon.communication.identity;

public class EndpointIdentityFactory {
	public static EndpointIdentity createServiceIdentity(String key) {
		return new EndpointIdentity(key);
	}
}
