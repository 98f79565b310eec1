/*
 * Wraps a SignTransactionRpcParams as an EthereumParams subtype that kotlinx.serialization can
 * read and write. Decoding builds it through the int-mask constructor, which rejects input that
 * lacks its one field. Code builds it directly with the one-argument constructor. Equality
 * compares the whole wrapped params, while the hash is taken from their transaction field alone.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.SignTransactionRpcParams;

@Serializable
public final class EthereumSignTransaction extends EthereumParams {

    public static final SignTransactionParamsCompanion Companion = new SignTransactionParamsCompanion();

    public final SignTransactionRpcParams ethereumParams;

    // Deserialization constructor; fails unless every required field was read.
    public EthereumSignTransaction(int seen, SignTransactionRpcParams ethereumParams) {
        // Bit 0 of seen is set by the deserializer when ethereumParams was decoded. For example,
        // seen = 0 gives 0 & 1 = 0, so the missing-field exception is thrown; seen = 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SignTransactionParamsSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this statement only closes the branch for the
            // compiler and is not reached.
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    public EthereumSignTransaction(SignTransactionRpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EthereumSignTransaction))
            return false;
        EthereumSignTransaction that = (EthereumSignTransaction) o;
        if (!Intrinsics.areEqual(this.ethereumParams, that.ethereumParams))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the transaction field only, not the whole ethereumParams; a null
        // ethereumParams makes this throw NullPointerException.
        return this.ethereumParams.transaction.hashCode();
    }

    @Override
    public String toString() {
        return "EthereumSignTransaction" + '(' + "ethereumParams=" + this.ethereumParams + ')';
    }
}
