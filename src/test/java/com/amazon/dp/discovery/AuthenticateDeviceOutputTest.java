/*
 * Checks equality, hash code and ordering of AuthenticateDeviceOutput, using one helper that
 * varies only the access level, the two fingerprints and the challenge data. Equal content is
 * expected to give equal objects and hashes. A null field is expected to sort before a set one,
 * and the first differing field decides the result, in the order access level, data fingerprint,
 * session fingerprint, challenge.
 */
package com.amazon.dp.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Equality and ordering of authenticate responses. */
public class AuthenticateDeviceOutputTest {
	/**
	 * The expected response and verification blob are fixed, so only the four arguments can make
	 * two outputs differ.
	 */
	private static AuthenticateDeviceOutput output(String accessLevel, String dataFingerprint, String sessionFingerprint, String challenge) {
		final EncryptedBlob encrypted = new EncryptedBlob();
		encrypted.setData(challenge);
		final ChallengeBlob blob = new ChallengeBlob();
		blob.setDataFingerprint(dataFingerprint);
		blob.setSessionFingerprint(sessionFingerprint);
		blob.setChallenge(encrypted);
		final AuthenticateDeviceOutput output = new AuthenticateDeviceOutput();
		output.setAuthenticatedAccessLevel(accessLevel);
		output.setChallengeBlob(blob);
		output.setExpectedChallengeResponse("response");
		output.setVerificationBlob("verification");
		return output;
	}

	@Test
	public void sameContentIsEqual() {
		final AuthenticateDeviceOutput one = output("OWNER", "d", "s", "c");
		final AuthenticateDeviceOutput other = output("OWNER", "d", "s", "c");
		assertEquals(one, other);
		assertEquals(one.hashCode(), other.hashCode());
		assertEquals(0, one.compareTo(other));
	}

	@Test
	public void nullsSortFirst() {
		// compareTo(null) must give exactly -1, not just some negative number.
		assertEquals(-1, output("OWNER", "d", "s", "c").compareTo(null));
		assertTrue(output(null, "d", "s", "c").compareTo(output("GUEST", "d", "s", "c")) < 0);
		assertTrue(output("GUEST", "d", "s", "c").compareTo(output(null, "d", "s", "c")) > 0);
	}

	@Test
	public void firstDifferingFieldDecides() {
		// In the first three rows the left side is larger at every field after the first
		// difference, so a comparison decided by a later field would give the opposite sign. For
		// example, "GUEST" before "OWNER" must outweigh "z" after "a".
		assertTrue(output("GUEST", "z", "z", "z").compareTo(output("OWNER", "a", "a", "a")) < 0);
		assertTrue(output("OWNER", "a", "z", "z").compareTo(output("OWNER", "b", "a", "a")) < 0);
		assertTrue(output("OWNER", "a", "a", "z").compareTo(output("OWNER", "a", "b", "a")) < 0);
		assertTrue(output("OWNER", "a", "a", "a").compareTo(output("OWNER", "a", "a", "b")) < 0);
	}
}
