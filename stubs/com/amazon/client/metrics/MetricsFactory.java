// Stand-in for the metrics library's factory of metric events.
package com.amazon.client.metrics;

public interface MetricsFactory {
	MetricEvent createMetricEvent(String program, String source);
}
