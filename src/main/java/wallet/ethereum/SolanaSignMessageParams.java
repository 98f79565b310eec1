/*
 * Wraps SolanaMessageParams as an EthereumParams subtype with one required params element, written
 * by SolanaSignMessageParamsSerializer. The int-mask constructor serves decoding and checks bit 0,
 * while the one-argument constructor builds values in code. Equality and the hash both use the
 * whole wrapped params.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaMessageParams;

@Serializable
public final class SolanaSignMessageParams extends EthereumParams {

    public static final SolanaSignMessageParamsCompanion Companion = new SolanaSignMessageParamsCompanion();

    public final SolanaMessageParams solanaParams;

    // Deserialization constructor; fails unless every required field was read.
    public SolanaSignMessageParams(int seen, SolanaMessageParams solanaParams) {
        // The required mask is 1: seen = 0 fails the check and throws, and seen = 1 continues.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignMessageParamsSerializer.instance.getDescriptor());
            // Never reached, because throwMissingFieldException throws.
            throw null;
        }
        this.solanaParams = solanaParams;
    }

    public SolanaSignMessageParams(SolanaMessageParams solanaParams) {
        this.solanaParams = solanaParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignMessageParams)) return false;

        SolanaSignMessageParams that = (SolanaSignMessageParams) o;

        if (!Intrinsics.areEqual(this.solanaParams, that.solanaParams)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same object that equals compares; a null solanaParams throws
        // NullPointerException.
        return this.solanaParams.hashCode();
    }

    @Override
    public String toString() {
        return "SolanaSignMessage" + '(' + "solanaParams=" + this.solanaParams + ')';
    }
}
