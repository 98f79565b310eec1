/*
 * MFA record that holds the verifiedAt time of a passkey check; two records are equal only when
 * the times are identical.
 */
package app.auth2;

import format.ObjectFormatter;

public final class PasskeyVerification implements MfaMethod {
    public final long verifiedAt;

    public PasskeyVerification(long verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyVerification)) {
            return false;
        }
        if (this.verifiedAt != ((PasskeyVerification) other).verifiedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the high and low 32 bits, so 4294967297 (2^32+1) hashes to 1 xor 1 =
        // 0.
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public final String toString() {
        return ObjectFormatter.formatLong(this.verifiedAt, "Passkey(verifiedAt=", ")");
    }
}
