/*
 * Holds SolanaSignTransactionData as an EthereumRequest that is built only through the int-mask
 * constructor called by SolanaSignTransactionSerializer. Missing data makes that constructor
 * throw. Equality and the hash both use the whole data object.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaSignTransactionData;

@Serializable
public final class SolanaSignTransaction extends EthereumRequest {
    public static final SolanaSignTransactionCompanion Companion = new SolanaSignTransactionCompanion();

    public final SolanaSignTransactionData data;

    // Deserialization constructor; fails unless every required field was read.
    public SolanaSignTransaction(int seen, SolanaSignTransactionData data) {
        // Mask 1 is required: seen = 0 throws, and seen = 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignTransactionSerializer.instance.getDescriptor());
            // Unreachable, because the preceding helper throws.
            throw null;
        }
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignTransaction)) return false;

        SolanaSignTransaction that = (SolanaSignTransaction) o;

        if (!Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same whole object that equals compares; a null data throws
        // NullPointerException.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "SolanaSignTransaction" + '(' + "data=" + this.data + ')';
    }
}
