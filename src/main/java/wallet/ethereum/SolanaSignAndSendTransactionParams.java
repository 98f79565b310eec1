/*
 * Pairs a SolanaSignAndSendParams with a caip2 string as an EthereumParams subtype.
 * SolanaSignAndSendTransactionParamsSerializer writes both as required elements. The decoding
 * constructor needs both mask bits, while the two-argument constructor builds values directly.
 * Equality and the hash combine both fields.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaSignAndSendParams;

@Serializable
public final class SolanaSignAndSendTransactionParams extends EthereumParams {

    public static final SolanaSignAndSendTransactionParamsCompanion Companion = new SolanaSignAndSendTransactionParamsCompanion();

    public final SolanaSignAndSendParams solanaParams;

    /**
     * Written and read as a plain string element at index 1.
     */
    public final String caip2;

    // Deserialization constructor; fails unless both required fields were read.
    public SolanaSignAndSendTransactionParams(int seen, SolanaSignAndSendParams solanaParams, String caip2) {
        // Both fields are required, so the mask is 3 (bits 0 and 1). seen = 1 gives 1 & 3 = 1 and
        // throws, seen = 2 throws as well, and only seen = 3 passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SolanaSignAndSendTransactionParamsSerializer.instance.getDescriptor());
            // Never executed, because throwMissingFieldException throws.
            throw null;
        }
        this.solanaParams = solanaParams;
        this.caip2 = caip2;
    }

    public SolanaSignAndSendTransactionParams(SolanaSignAndSendParams solanaParams, String caip2) {
        this.solanaParams = solanaParams;
        this.caip2 = caip2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignAndSendTransactionParams)) return false;

        SolanaSignAndSendTransactionParams that = (SolanaSignAndSendTransactionParams) o;

        if (!Intrinsics.areEqual(this.solanaParams, that.solanaParams)) return false;
        if (!Intrinsics.areEqual(this.caip2, that.caip2)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 times the first plus the second, with int overflow
        // wrapping silently. For example, hashes 2 and 5 give 31 × 2 + 5 = 67.
        int result = this.solanaParams.hashCode();
        result = 31 * result + this.caip2.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SolanaSignAndSendTransaction" + '(' + "solanaParams=" + this.solanaParams + ", caip2=" + this.caip2 + ')';
    }
}
