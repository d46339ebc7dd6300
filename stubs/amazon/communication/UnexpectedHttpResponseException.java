// Stand-in for the communication library's exception of the same name: the service answered with
// a status other than 2xx.
package amazon.communication;

import org.apache.http.HttpResponse;

public class UnexpectedHttpResponseException extends Exception {
	private final HttpResponse response;

	public UnexpectedHttpResponseException(HttpResponse response) {
		super(response.getStatusLine().toString());
		this.response = response;
	}

	public HttpResponse getResponse() {
		return this.response;
	}
}
