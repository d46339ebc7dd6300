/*
 * Holds a challenge payload and two fingerprint strings as a mutable bean, nested inside
 * AuthenticateDeviceOutput. Ordering, equality and hash are all computed from the three fields.
 * AuthenticateDeviceOutput's compareTo calls this compareTo when it compares challenge blobs, so
 * this ordering feeds into the ordering of the enclosing output.
 */
package com.amazon.dp.discovery;

public class ChallengeBlob implements Comparable<ChallengeBlob> {

	private EncryptedBlob challenge;
	private String dataFingerprint;
	private String sessionFingerprint;

	/**
	 * Compares dataFingerprint, then sessionFingerprint, then challenge, which is not the
	 * declaration order. A null argument yields -1, and a null field sorts before a non-null one.
	 */
	public int compareTo(ChallengeBlob other) {
		if (other == null) {
			return -1;
		}
		if (other == this) {
			return 0;
		}
		Object lhs$ = getDataFingerprint();
		Object rhs$ = other.getDataFingerprint();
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
		lhs$ = getSessionFingerprint();
		rhs$ = other.getSessionFingerprint();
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
		lhs$ = getChallenge();
		rhs$ = other.getChallenge();
		if (lhs$ != rhs$) {
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			// If EncryptedBlob is not Comparable, unequal values are ordered by hash code, and
			// equal hash codes fall through to return 0.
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
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		// Two distinct ChallengeBlob instances are equal exactly when compareTo returns 0 for
		// them.
		return (obj == this) || (((obj instanceof ChallengeBlob)) && (compareTo((ChallengeBlob) obj) == 0));
	}

	public EncryptedBlob getChallenge() {
		return this.challenge;
	}

	public String getDataFingerprint() {
		return this.dataFingerprint;
	}

	public String getSessionFingerprint() {
		return this.sessionFingerprint;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and adds each field's hash, with null counting as 0, so a blob with no
		// fields set hashes to 1.
		int result = 1;
		result += (getDataFingerprint() == null ? 0 : getDataFingerprint().hashCode());
		result += (getSessionFingerprint() == null ? 0 : getSessionFingerprint().hashCode());
		result += (getChallenge() == null ? 0 : getChallenge().hashCode());
		return result;
	}

	public void setChallenge(EncryptedBlob challenge) {
		this.challenge = challenge;
	}

	public void setDataFingerprint(String dataFingerprint) {
		this.dataFingerprint = dataFingerprint;
	}

	public void setSessionFingerprint(String sessionFingerprint) {
		this.sessionFingerprint = sessionFingerprint;
	}
}
