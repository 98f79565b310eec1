/*
 * Immutable set of four optional settings for sending a signed transaction, where null means a
 * setting was not given. equals and hashCode treat each field null-safely, so two instances with
 * the same values and the same nulls are equal and hash alike.
 */
package wallet.solana;

/**
 * Options for sending a signed transaction.
 */
public final class SendOptions {
    public final Boolean skipPreflight;
    public final String preflightCommitment;
    /**
     * Boxed types let every setting be absent; nothing here checks ranges or values.
     */
    public final Integer maxRetries;
    public final Long minContextSlot;

    public SendOptions(Boolean skipPreflight, String preflightCommitment, Integer maxRetries, Long minContextSlot) {
        this.skipPreflight = skipPreflight;
        this.preflightCommitment = preflightCommitment;
        this.maxRetries = maxRetries;
        this.minContextSlot = minContextSlot;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendOptions)) {
            return false;
        }
        SendOptions other = (SendOptions) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(skipPreflight, other.skipPreflight)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(preflightCommitment, other.preflightCommitment)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(maxRetries, other.maxRetries)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(minContextSlot, other.minContextSlot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean skipPreflight = this.skipPreflight;
        // Each step multiplies the running hash by 31, and a null field adds 0, so all-null
        // options hash to 0. With only skipPreflight set to TRUE (hash 1231), the steps give
        // 38161, then 1182991, then 36672721, and that last value is the result.
        int first = (skipPreflight == null ? 0 : skipPreflight.hashCode()) * 31;
        String preflightCommitment = this.preflightCommitment;
        int second = (first + (preflightCommitment == null ? 0 : preflightCommitment.hashCode())) * 31;
        Integer maxRetries = this.maxRetries;
        int third = (second + (maxRetries == null ? 0 : maxRetries.hashCode())) * 31;
        Long minContextSlot = this.minContextSlot;
        return third + (minContextSlot != null ? minContextSlot.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SendOptions(skipPreflight=" + skipPreflight + ", preflightCommitment=" + preflightCommitment
                + ", maxRetries=" + maxRetries + ", minContextSlot=" + minContextSlot + ")";
    }
}
