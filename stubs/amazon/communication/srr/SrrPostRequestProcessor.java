// Stand-in for the communication library's POST processor: writes the input as JSON with Jackson
// (an input with no properties as {}), posts it over the manager and reads the answer into the
// given class (Void gives null).
package amazon.communication.srr;

import amazon.communication.MissingCredentialsException;
import amazon.communication.RequestFailedException;
import amazon.communication.TimeoutException;
import amazon.communication.UnexpectedHttpResponseException;
import amazon.communication.authentication.AccountRequestContext;
import amazon.communication.identity.EndpointIdentity;
import amazon.communication.serialize.ObjectMapperFactory;

import com.amazon.client.metrics.MetricEvent;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

public class SrrPostRequestProcessor {
	private static final ObjectMapper MAPPER = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	private final SrrManager manager;
	private final EndpointIdentity destination;
	private final String uriPath;

	public SrrPostRequestProcessor(SrrManager manager, ObjectMapperFactory.ContentType contentType,
			EndpointIdentity destination, String uriPath, MetricEvent metricEvent) {
		this.manager = manager;
		this.destination = destination;
		this.uriPath = uriPath;
	}

	public Object execute(AccountRequestContext context, Object input, Class<?> clazz, int timeout)
			throws IOException, RequestFailedException, TimeoutException, MissingCredentialsException,
			UnexpectedHttpResponseException {
		final byte[] answer = this.manager.post(context, this.destination, this.uriPath, MAPPER.writeValueAsBytes(input), timeout);
		return clazz == Void.class ? null : MAPPER.readValue(answer, clazz);
	}
}
