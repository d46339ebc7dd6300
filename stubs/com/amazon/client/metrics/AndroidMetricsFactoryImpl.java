// Stand-in for the metrics library's Android factory: one shared instance; the metrics service is
// not rebuilt, so events are not uploaded.
package com.amazon.client.metrics;

import android.content.Context;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
	private static final AndroidMetricsFactoryImpl INSTANCE = new AndroidMetricsFactoryImpl();

	public static AndroidMetricsFactoryImpl getInstance(Context context) {
		return INSTANCE;
	}

	public MetricEvent createMetricEvent(String program, String source) {
		return new MetricEvent(program, source);
	}
}
