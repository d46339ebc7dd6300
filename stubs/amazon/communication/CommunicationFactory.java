// Stand-in for the communication library's factory: a signer that sends the account's directed id
// (sign-in is not rebuilt) and a resolver that reads service URLs from system properties.
package amazon.communication;

import amazon.communication.authentication.RequestSigner;
import amazon.communication.identity.IdentityResolver;

import android.content.Context;

public class CommunicationFactory {
	public static RequestSigner getRequestSigner(Context context, String authType) {
		return new RequestSigner();
	}

	public static IdentityResolver getIdentityResolver(Context context) {
		return new IdentityResolver();
	}
}
