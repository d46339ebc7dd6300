// Stand-in for the metrics library's metric event: kept in memory, never uploaded.
package com.amazon.client.metrics;

public class MetricEvent {
	private final String program;
	private final String source;

	MetricEvent(String program, String source) {
		this.program = program;
		this.source = source;
	}
}
