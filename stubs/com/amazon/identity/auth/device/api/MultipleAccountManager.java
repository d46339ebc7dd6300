// Stand-in for the device's account service. Sign-in is not rebuilt: the primary account of each
// profile has a directed id derived from the profile id.
package com.amazon.identity.auth.device.api;

import android.content.Context;

public class MultipleAccountManager {
	public MultipleAccountManager(Context context) {
	}

	public String getAccountForMapping(PrimaryUserMappingType mapping) {
		return "account-of-profile-" + mapping.profileId;
	}

	public static class PrimaryUserMappingType {
		private final int profileId;

		private PrimaryUserMappingType(int profileId) {
			this.profileId = profileId;
		}

		public static PrimaryUserMappingType createPrimaryMappingForProfile(int profileId) {
			return new PrimaryUserMappingType(profileId);
		}
	}
}
