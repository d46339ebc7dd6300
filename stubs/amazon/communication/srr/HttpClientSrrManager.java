// Stand-in for the communication library's SRR manager over an Apache HTTP client: signs the
// request, resolves the service URL, posts the JSON body and reads the whole answer, which frees
// the shared client's connection.
package amazon.communication.srr;

import amazon.communication.TimeoutException;
import amazon.communication.UnexpectedHttpResponseException;
import amazon.communication.authentication.AccountRequestContext;
import amazon.communication.authentication.RequestSigner;
import amazon.communication.identity.EndpointIdentity;
import amazon.communication.identity.IdentityResolver;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class HttpClientSrrManager implements SrrManager {
	private final HttpClient client;
	private final RequestSigner signer;
	private IdentityResolver resolver;

	public HttpClientSrrManager(HttpClient client, RequestSigner signer) {
		this.client = client;
		this.signer = signer;
	}

	public void setIdentityResolver(IdentityResolver resolver) {
		this.resolver = resolver;
	}

	public byte[] post(AccountRequestContext context, EndpointIdentity destination, String uriPath, byte[] body, int timeout)
			throws IOException, TimeoutException, UnexpectedHttpResponseException {
		final HttpPost post = new HttpPost(this.resolver.resolve(destination) + uriPath);
		post.setEntity(new ByteArrayEntity(body, ContentType.APPLICATION_JSON));
		if (timeout > 0) {
			HttpConnectionParams.setSoTimeout(post.getParams(), timeout);
		}
		this.signer.sign(post, context);
		try {
			final HttpResponse response = this.client.execute(post);
			final byte[] content = response.getEntity() == null ? null : EntityUtils.toByteArray(response.getEntity());
			if (response.getStatusLine().getStatusCode() / 100 != 2) {
				throw new UnexpectedHttpResponseException(response);
			}
			return content;
		} catch (SocketTimeoutException e) {
			throw new TimeoutException(e);
		}
	}
}
