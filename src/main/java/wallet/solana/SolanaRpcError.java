/*
 * Serializable error value holding an integer code and a message, compared by value.
 * SolanaRpcErrorSerializer builds it through the mask-checking constructor, which throws unless
 * both fields were decoded.
 */
package wallet.solana;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SolanaRpcError {
    public static final SolanaRpcErrorCompanion Companion = new SolanaRpcErrorCompanion();
    public final int code;
    public final String message;

    /**
     * Bit 1 marks code and bit 2 marks message. A mask of 2 (message only) gives 2, not 3, so the
     * constructor fails even though code would default to 0.
     */
    public SolanaRpcError(int seenFields, int code, String message) {
        // both fields are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, SolanaRpcErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaRpcError)) {
            return false;
        }
        SolanaRpcError other = (SolanaRpcError) o;
        if (code != other.code) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, code 1 and message "a" (hash 97) give 1 * 31 + 97 = 128. A null message
        // throws here.
        int partial = Integer.hashCode(code) * 31;
        return message.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return "SolanaRpcError(code=" + code + ", message=" + message + ")";
    }
}
