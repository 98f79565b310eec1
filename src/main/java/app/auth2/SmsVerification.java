/*
 * MFA record with the time an SMS check succeeded; equality and hash depend only on that long.
 */
package app.auth2;

import format.ObjectFormatter;

public final class SmsVerification implements MfaMethod {
    public final long verifiedAt;

    public SmsVerification(long verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmsVerification)) {
            return false;
        }
        if (this.verifiedAt != ((SmsVerification) other).verifiedAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For any value from 0 to 2^31-1, Long.hashCode returns the value itself, so 5 hashes to
        // 5.
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public final String toString() {
        return ObjectFormatter.formatLong(this.verifiedAt, "Sms(verifiedAt=", ")");
    }
}
