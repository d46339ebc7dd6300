/*
 * Holds the four values returned by an authenticateDevice post as a mutable bean whose getters and
 * setters store and return the field references as given. compareTo orders two outputs field by
 * field. equals is defined through that ordering, and hashCode is built from the same four fields,
 * so instances can sit in sorted and hashed collections.
 */
package com.amazon.dp.discovery;

public class AuthenticateDeviceOutput implements Comparable<AuthenticateDeviceOutput> {
	private String authenticatedAccessLevel;

	private ChallengeBlob challengeBlob;

	private String expectedChallengeResponse;

	private String verificationBlob;

	/**
	 * Orders by access level, then challenge blob, then expected response, then verification blob,
	 * and the first field that differs decides. A null argument yields -1. A null field sorts
	 * before a non-null one: a null access level against "x" returns -1 without looking at later
	 * fields.
	 */
	public int compareTo(AuthenticateDeviceOutput other) {
		if (other == null) {
			return -1;
		}
		if (other == this) {
			return 0;
		}
		// The identity check comes first, so two references to the same value, or two nulls, move
		// straight on to the next field.
		Object lhs$ = getAuthenticatedAccessLevel();
		Object rhs$ = other.getAuthenticatedAccessLevel();
		if (lhs$ != rhs$) {
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			// String is Comparable, so this branch decides for the access level; the hash-code
			// fallback below serves only non-Comparable values.
			if ((lhs$ instanceof Comparable)) {
				int comparison;
				if ((comparison = ((Comparable) lhs$).compareTo(rhs$)) != 0) {
					return comparison;
				}
			} else if (!lhs$.equals(rhs$)) {
				int leftHashCode;
				int rightHashCode;
				if (((leftHashCode = lhs$.hashCode()) < (rightHashCode = rhs$.hashCode()))) {
					return -1;
				}
				if (leftHashCode > rightHashCode) {
					return 1;
				}
			}
		}
		// ChallengeBlob implements Comparable, so its own field-by-field ordering decides this
		// step.
		lhs$ = getChallengeBlob();
		rhs$ = other.getChallengeBlob();
		if (lhs$ != rhs$) {
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			if ((lhs$ instanceof Comparable)) {
				int comparison;
				if ((comparison = ((Comparable) lhs$).compareTo(rhs$)) != 0) {
					return comparison;
				}
			} else if (!lhs$.equals(rhs$)) {
				int leftHashCode;
				int rightHashCode;
				if (((leftHashCode = lhs$.hashCode()) < (rightHashCode = rhs$.hashCode()))) {
					return -1;
				}
				if (leftHashCode > rightHashCode) {
					return 1;
				}
			}
		}
		lhs$ = getExpectedChallengeResponse();
		rhs$ = other.getExpectedChallengeResponse();
		if (lhs$ != rhs$) {
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			if ((lhs$ instanceof Comparable)) {
				int comparison;
				if ((comparison = ((Comparable) lhs$).compareTo(rhs$)) != 0) {
					return comparison;
				}
			} else if (!lhs$.equals(rhs$)) {
				int leftHashCode;
				int rightHashCode;
				if (((leftHashCode = lhs$.hashCode()) < (rightHashCode = rhs$.hashCode()))) {
					return -1;
				}
				if (leftHashCode > rightHashCode) {
					return 1;
				}
			}
		}
		lhs$ = getVerificationBlob();
		rhs$ = other.getVerificationBlob();
		if (lhs$ != rhs$) {
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			if ((lhs$ instanceof Comparable)) {
				int comparison;
				if ((comparison = ((Comparable) lhs$).compareTo(rhs$)) != 0) {
					return comparison;
				}
			} else if (!lhs$.equals(rhs$)) {
				int leftHashCode;
				int rightHashCode;
				if (((leftHashCode = lhs$.hashCode()) < (rightHashCode = rhs$.hashCode()))) {
					return -1;
				}
				if (leftHashCode > rightHashCode) {
					return 1;
				}
			}
		}
		// Reached only when all four fields compare as equal.
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality goes through compareTo, so two distinct instances with matching fields are
		// equal and equals agrees with the sort order.
		return (obj == this) || (((obj instanceof AuthenticateDeviceOutput)) && (compareTo((AuthenticateDeviceOutput) obj) == 0));
	}

	public String getAuthenticatedAccessLevel() {
		return this.authenticatedAccessLevel;
	}

	public ChallengeBlob getChallengeBlob() {
		return this.challengeBlob;
	}

	public String getExpectedChallengeResponse() {
		return this.expectedChallengeResponse;
	}

	public String getVerificationBlob() {
		return this.verificationBlob;
	}

	@Override
	public int hashCode() {
		// Adds each field's hash to a start of 1, with null counting as 0. With every field null
		// the result is 1, and an access level of "a" alone gives 1 + 97 = 98. Because the parts
		// are added, their order does not affect the result and int overflow wraps silently.
		int result = 1;
		result += (getAuthenticatedAccessLevel() == null ? 0 : getAuthenticatedAccessLevel().hashCode());
		result += (getChallengeBlob() == null ? 0 : getChallengeBlob().hashCode());
		result += (getExpectedChallengeResponse() == null ? 0 : getExpectedChallengeResponse().hashCode());
		result += (getVerificationBlob() == null ? 0 : getVerificationBlob().hashCode());
		return result;
	}

	public void setAuthenticatedAccessLevel(String authenticatedAccessLevel) {
		this.authenticatedAccessLevel = authenticatedAccessLevel;
	}

	public void setChallengeBlob(ChallengeBlob challengeBlob) {
		this.challengeBlob = challengeBlob;
	}

	public void setExpectedChallengeResponse(String expectedChallengeResponse) {
		this.expectedChallengeResponse = expectedChallengeResponse;
	}

	public void setVerificationBlob(String verificationBlob) {
		this.verificationBlob = verificationBlob;
	}
}
