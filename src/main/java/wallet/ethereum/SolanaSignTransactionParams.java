/*
 * Wraps SolanaTransactionParams as an EthereumParams subtype with one required params element,
 * serialized by SolanaSignTransactionParamsSerializer. Decoding goes through the int-mask
 * constructor, which checks bit 0, while the one-argument constructor builds values in code.
 * Equality and the hash both rely on the whole wrapped params.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaTransactionParams;

@Serializable
public final class SolanaSignTransactionParams extends EthereumParams {

    public static final SolanaSignTransactionParamsCompanion Companion = new SolanaSignTransactionParamsCompanion();

    public final SolanaTransactionParams solanaParams;

    // Deserialization constructor; fails unless every required field was read.
    public SolanaSignTransactionParams(int seen, SolanaTransactionParams solanaParams) {
        // For one required field the mask is 1: seen = 0 gives 0 and throws, while seen = 1
        // proceeds.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignTransactionParamsSerializer.instance.getDescriptor());
            // Never runs, because the call above throws.
            throw null;
        }
        this.solanaParams = solanaParams;
    }

    public SolanaSignTransactionParams(SolanaTransactionParams solanaParams) {
        this.solanaParams = solanaParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignTransactionParams)) return false;

        SolanaSignTransactionParams that = (SolanaSignTransactionParams) o;

        if (!Intrinsics.areEqual(this.solanaParams, that.solanaParams)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hash of the whole params object, consistent with equals; a null solanaParams throws
        // NullPointerException.
        return this.solanaParams.hashCode();
    }

    @Override
    public String toString() {
        return "SolanaSignTransaction" + '(' + "solanaParams=" + this.solanaParams + ')';
    }
}
