package com.amazon.dp.discovery.client;

import amazon.communication.MissingCredentialsException;
import amazon.communication.RequestFailedException;
import amazon.communication.TimeoutException;
import amazon.communication.UnexpectedHttpResponseException;
import amazon.communication.authentication.AccountRequestContext;
import amazon.communication.identity.EndpointIdentity;
import amazon.communication.identity.EndpointIdentityFactory;
import amazon.communication.serialize.ObjectMapperFactory;
import amazon.communication.srr.SrrManager;
import amazon.communication.srr.SrrPostRequestProcessor;

import com.amazon.android.os.MultipleProfileHelper;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.dp.discovery.AuthenticateDeviceInput;
import com.amazon.dp.discovery.AuthenticateDeviceOutput;
import com.amazon.dp.discovery.Endpoint;
import com.amazon.dp.discovery.GetDevicesInput;
import com.amazon.dp.discovery.GetDevicesOutput;
import com.amazon.dp.discovery.RegisterInput;
import com.amazon.dp.discovery.RegisterOutput;
import com.amazon.dp.discovery.UnregisterInput;
import com.amazon.dp.discovery.UnregisterOutput;
import com.amazon.dp.discovery.UpdateStatusInput;
import com.amazon.dp.logger.DPLogger;
import com.amazon.identity.auth.device.api.MultipleAccountManager;

import java.io.IOException;

/**
 * Each operation posts a JSON body to a fixed path on the discovery service identity. Every
 * failure comes back as RetryableException or NonRetryableException.
 */
class AndroidDiscoveryClientImpl implements DiscoveryClient {
	private static final DPLogger log =  new DPLogger("DPDiscovery." + AndroidDiscoveryClientImpl.class.getSimpleName());
	private static final String DP_CLIENT_METRIC_NAME = AndroidDiscoveryClientImpl.class.getName();
		
	private static final ObjectMapperFactory.ContentType DISCOVERY_CONTENT_TYPE = ObjectMapperFactory.ContentType.JSON;
	private static final String DISCOVERY_SERVICE_IR_KEY = "DPDiscoveryServiceHTTPS";
	private static final EndpointIdentity DISCOVERY_SERVICE_DEST_ID = 
			EndpointIdentityFactory.createServiceIdentity(DISCOVERY_SERVICE_IR_KEY);

	private static final String REGISTER_URI_PATH = "/registerServices";
	private static final String GET_DEVICES_URI_PATH = "/getDevices";
	private static final String AUTHENTICATE_URI_PATH = "/authenticateDevice";
	private static final String UNREGISTER_URI_PATH = "/unregisterDevice";
	private static final String UPDATE_STATUS_URI_PATH = "/updateStatus";
		
	// don't pass a timeout and use srr specified ones
	private static final int USE_DEFAULT_TIMEOUT = 0;
	
	private static final int CLIENT_ERROR_CODE = 400;
	private static final int SERVER_ERROR_CODE = 500;
	
	
    /** a list of reserved amazon protocols */
    private static final String PROTO_AMZ_CLOUD = "amz-cloud";
    private static final String PROTO_AMZ_TCOMM = "amz-tcomm";
    
    /**
     * validate rejects any endpoint using one of these protocols before a request is sent.
     */
    private static final String[] RESERVED_PROTOCOLS = new String[] { PROTO_AMZ_CLOUD, PROTO_AMZ_TCOMM };
    
	private final SrrManager mSrrManager;
	private final MetricsFactory mMetricsFactory;
	private final MultipleAccountManager mAccountManager;
	
	/**
	 * Constructor for AndroidDiscoveryClientImpl
	 * The instances share the same objects so as to minimize resource usage
	 * @param srrManager srrManager will be used to connect to discovery service
	 * @param accountManager used to look up the account of the foreground profile
	 * @param metricsFactory metrics data will be reported on the http activity
	 * connection made by srrManager
	 */
	AndroidDiscoveryClientImpl(SrrManager srrManager, MultipleAccountManager accountManager, MetricsFactory metricsFactory) {
		mSrrManager = srrManager;
		mMetricsFactory = metricsFactory;
		mAccountManager = accountManager;
	}
	
	/**
	 * Do an HTTP post over <code>mSrrManager</code>.
	 * 
	 * @param input An object that can be mapped to JSON using Jackson
	 * @param clazz The Java type of the response object
	 * @param uriPath The URI cloud path
	 * @return Object of type <code>clazz</code>
	 * @throws RetryableException on server errors, I/O errors and failed requests
	 * @throws NonRetryableException on client errors, timeouts, missing credentials and illegal state
	 */
	private <I,O> O doPost(I input, Class<O> clazz, String uriPath)
		throws RetryableException, NonRetryableException	
	{
		try {
			// Looked up on every call, so each request is made for whichever profile is in the
			// foreground at that moment.
			final String directedId = getForegroundDirectedId();
			// Only the hash of the directed id is logged, never the id itself.
			log.debug("doPost", "retrieved current account", "activeDirectedAccountIdHash", directedId.hashCode());
			// A new processor and metric event are built for each request. The cast to O is
			// unchecked and relies on the processor deserializing into clazz.
			return (O) new SrrPostRequestProcessor(mSrrManager,
					DISCOVERY_CONTENT_TYPE,	DISCOVERY_SERVICE_DEST_ID,
					uriPath,
					mMetricsFactory.createMetricEvent(DP_CLIENT_METRIC_NAME, DP_CLIENT_METRIC_NAME)
			).execute(new AccountRequestContext(directedId), input, clazz, USE_DEFAULT_TIMEOUT);			
		} catch (UnexpectedHttpResponseException e) {
			// Only an exact 400 is non-retryable. Other codes, such as 404 or 503, fall to the
			// retryable branch below.
			if (e.getResponse().getStatusLine().getStatusCode() == CLIENT_ERROR_CODE) {
				throw new NonRetryableException("Got "+CLIENT_ERROR_CODE+" (Client Error) from service");
			} 
			else if (e.getResponse().getStatusLine().getStatusCode() == SERVER_ERROR_CODE) {
				throw new RetryableException("Got "+SERVER_ERROR_CODE+" (Server error) from service)");
			} 
			else {
				throw new RetryableException("Got unknown error code from service");
			}
		} catch (IOException e) {
			throw new RetryableException(e);
		} catch (RequestFailedException e ) {
			throw new RetryableException(e);
		} catch (TimeoutException e) {
			// Timeouts are reported as non-retryable, unlike I/O and request failures.
			throw new NonRetryableException(e);
		} catch (MissingCredentialsException e) {
			throw new NonRetryableException(e);
		} catch (IllegalStateException e) {
			throw new NonRetryableException(e);
		}
	}
	
	// Looks up the directed id of the primary account of the foreground profile
	private String getForegroundDirectedId() throws MissingCredentialsException {
		final int activeProfileId = MultipleProfileHelper.getForegroundProfileId();
		final MultipleAccountManager.PrimaryUserMappingType mapping = MultipleAccountManager.PrimaryUserMappingType.createPrimaryMappingForProfile(activeProfileId);
		final String directedId = mAccountManager.getAccountForMapping(mapping);
		if (directedId == null) {
			throw new MissingCredentialsException();
		}
		log.info("DPDiscovery", "getting foregroundProfile", "profileId", activeProfileId, "directedIdHash", directedId.hashCode());	
		return directedId;
	}
	/**
	 * A protocol is reserved only on an exact, case-sensitive match. A null protocol or an empty
	 * endpoint list passes.
	 */
	private void validate(RegisterInput input) throws NonRetryableException {
		for (Endpoint endpoint : input.getEndpoints()) {
			for (String reservedProtocol : RESERVED_PROTOCOLS) {
				if (reservedProtocol.equals(endpoint.getProtocol())) {
					throw new NonRetryableException(
							"reserved protocol " + reservedProtocol + " used in endpoint " + endpoint);
				}
				
			}
		}
		
	}

	public AuthenticateDeviceOutput authenticateDevice(AuthenticateDeviceInput input)
			throws RetryableException, NonRetryableException {
		return doPost(input, AuthenticateDeviceOutput.class, AUTHENTICATE_URI_PATH);
	}

	public GetDevicesOutput getDevices(GetDevicesInput input)
			throws RetryableException, NonRetryableException {
		return doPost(input, GetDevicesOutput.class, GET_DEVICES_URI_PATH);
	}

	public RegisterOutput registerDeviceServices(RegisterInput input)
			throws RetryableException, NonRetryableException {
		// Runs before doPost, so an endpoint with a reserved protocol never reaches the network.
		validate(input);
		return doPost(input, RegisterOutput.class, REGISTER_URI_PATH);
	}

	public UnregisterOutput unregisterDevice(UnregisterInput input)
			throws RetryableException, NonRetryableException {
		return doPost(input, UnregisterOutput.class, UNREGISTER_URI_PATH);
	}
	
	public void updateStatus(UpdateStatusInput input)
			throws RetryableException, NonRetryableException {
		// Void.class is passed because updateStatus returns nothing, so the response is discarded.
		doPost(input, Void.class, UPDATE_STATUS_URI_PATH);
	}
}
