/*
 * Writes debug and info lines to Android's log under one tag. Each line is "method: message"
 * followed by the extra arguments in Arrays.toString form, so ("get", "ok", "id", 7) gives "get:
 * ok [id, 7]" and no extras give "get: ok []".
 */
package com.amazon.dp.logger;

import android.util.Log;

import java.util.Arrays;

public class DPLogger {
	private final String tag;

	public DPLogger(String tag) {
		this.tag = tag;
	}

	public void debug(String method, String message, Object... keysAndValues) {
		Log.d(this.tag, method + ": " + message + " " + Arrays.toString(keysAndValues));
	}

	public void info(String method, String message, Object... keysAndValues) {
		Log.i(this.tag, method + ": " + message + " " + Arrays.toString(keysAndValues));
	}
}
