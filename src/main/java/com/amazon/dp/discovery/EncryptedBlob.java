/*
 * Wraps one data string and orders blobs by it. compareTo decides, equals is compareTo giving 0,
 * and hashCode is 1 plus the string's hash, so equal blobs hash alike.
 */
package com.amazon.dp.discovery;

/**
 * Encrypted data. Equality and ordering check data, so two challenge blobs with the same content
 * are equal.
 */
public class EncryptedBlob implements Comparable<EncryptedBlob> {

	private String data;

	public int compareTo(EncryptedBlob other) {
		// A null argument gives -1, not an exception, so this blob counts as less than null.
		if (other == null) {
			return -1;
		}
		if (other == this) {
			return 0;
		}
		Object lhs$ = getData();
		Object rhs$ = other.getData();
		if (lhs$ != rhs$) {
			// Null data orders before any set data. Two nulls end up at 0 through the identity
			// check above.
			if (lhs$ == null) {
				return -1;
			}
			if (rhs$ == null) {
				return 1;
			}
			// The data is a String, so this branch is taken and the order is String's
			// lexicographic one; for example "a" against "b" gives a negative number.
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
		return (obj == this) || (((obj instanceof EncryptedBlob)) && (compareTo((EncryptedBlob) obj) == 0));
	}

	public String getData() {
		return this.data;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Null data adds 0, so its hash is 1.
		result += (getData() == null ? 0 : getData().hashCode());
		return result;
	}

	public void setData(String data) {
		this.data = data;
	}
}
