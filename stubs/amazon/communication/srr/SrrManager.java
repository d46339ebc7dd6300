// Stand-in for the communication library's single request/response manager: posts a body to a
// path of a service for an account and gives back the body of a 2xx answer.
package amazon.communication.srr;

import amazon.communication.TimeoutException;
import amazon.communication.UnexpectedHttpResponseException;
import amazon.communication.authentication.AccountRequestContext;
import amazon.communication.identity.EndpointIdentity;

import java.io.IOException;

public interface SrrManager {
	byte[] post(AccountRequestContext context, EndpointIdentity destination, String uriPath, byte[] body, int timeout)
			throws IOException, TimeoutException, UnexpectedHttpResponseException;
}
