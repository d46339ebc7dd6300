// Stand-in for the device's profile API: the foreground profile is Android's current user.
package com.amazon.android.os;

import android.app.ActivityManager;

public class MultipleProfileHelper {
	public static int getForegroundProfileId() {
		return ActivityManager.getCurrentUser();
	}
}
