/*
 * Wraps SolanaSignAndSendData as an EthereumRequest that is built only through the int-mask
 * constructor called by SolanaSignAndSendTransactionSerializer. That constructor throws unless the
 * data field was decoded. Equality and the hash both use the whole data object.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaSignAndSendData;

@Serializable
public final class SolanaSignAndSendTransaction extends EthereumRequest {
    public static final SolanaSignAndSendTransactionCompanion Companion = new SolanaSignAndSendTransactionCompanion();

    public final SolanaSignAndSendData data;

    // Deserialization constructor; fails unless every required field was read.
    public SolanaSignAndSendTransaction(int seen, SolanaSignAndSendData data) {
        // The required mask is 1: for example, seen = 0 gives 0 & 1 = 0 and throws, while seen = 1
        // passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignAndSendTransactionSerializer.instance.getDescriptor());
            // Unreachable, because the helper above always throws.
            throw null;
        }
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignAndSendTransaction)) return false;

        SolanaSignAndSendTransaction that = (SolanaSignAndSendTransaction) o;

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
        return "SolanaSignAndSendTransaction" + '(' + "data=" + this.data + ')';
    }
}
