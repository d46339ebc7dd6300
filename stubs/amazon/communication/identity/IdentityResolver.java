// Stand-in for the communication library's identity resolver: a service's base URL is the Java
// system property named after its key, such as -DDPDiscoveryServiceHTTPS=http://localhost:8080.
package amazon.communication.identity;

public class IdentityResolver {
	public String resolve(EndpointIdentity identity) {
		final String url = System.getProperty(identity.getKey());
		if (url == null) {
			throw new IllegalStateException("no URL set for " + identity.getKey());
		}
		return url;
	}
}
