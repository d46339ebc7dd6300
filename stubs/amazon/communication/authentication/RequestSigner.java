// Stand-in for the communication library's request signer. Sign-in is not rebuilt: it only adds
// the directed id of the request's account as a header.
package amazon.communication.authentication;

import org.apache.http.HttpRequest;

public class RequestSigner {
	public static final String DIRECTED_ID_HEADER = "X-Directed-Id";

	public void sign(HttpRequest request, AccountRequestContext context) {
		request.setHeader(DIRECTED_ID_HEADER, context.getDirectedId());
	}
}
