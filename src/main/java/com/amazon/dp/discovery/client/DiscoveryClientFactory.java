package com.amazon.dp.discovery.client;

import amazon.communication.CommunicationFactory;
import amazon.communication.srr.HttpClientSrrManager;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.amazon.client.metrics.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.MetricsFactory;
import com.amazon.identity.auth.device.api.MultipleAccountManager;

public class DiscoveryClientFactory {
	private static final Object clientLock = new Object();
	private static final String DISCOVERY_USERAGENT = "DiscoveryClient";
	private static final String DCP_AUTH_TYPE = "ADPAuthenticator";
	/**
	 * Created once when the class loads and shared by every client this factory returns.
	 */
	private static final AndroidHttpClient httpClient = AndroidHttpClient.newInstance(DISCOVERY_USERAGENT);
	
	/**
	 * Creates a new DiscoveryClient for this DeviceService.  Refer to the package level doc file
	 * on how to handle the possible exceptions.
	 * @param context The Android context.  Its application context is used
	 * to create the request signer, the account manager and the metrics factory.
	 *   
	 * @return DiscoveryClient
	 */
	public static DiscoveryClient getClient(Context context) {
		// Each call builds a new account manager, SRR manager and client. Only the HTTP client is
		// shared between clients.
		// The application context is used so the objects built here do not hold on to the caller's
		// context.
		final Context applicationContext = context.getApplicationContext();        	
        final MetricsFactory metricsFactory = AndroidMetricsFactoryImpl.getInstance(applicationContext);

        MultipleAccountManager accountManager = new MultipleAccountManager(applicationContext);
		final HttpClientSrrManager httpClientSrrManager = new HttpClientSrrManager(httpClient, CommunicationFactory.getRequestSigner(applicationContext, DCP_AUTH_TYPE));
		
		// Lets the SRR manager resolve the service identity that the client uses as its request
		// destination.
		httpClientSrrManager.setIdentityResolver(CommunicationFactory.getIdentityResolver(applicationContext));
        
        return new AndroidDiscoveryClientImpl(httpClientSrrManager, accountManager, metricsFactory);
	}
}
