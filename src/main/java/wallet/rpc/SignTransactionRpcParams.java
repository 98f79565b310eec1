/*
 * Carries the single EthereumTransaction sent with a sign-transaction request, and takes equality
 * and hash from that transaction alone. The one-argument constructor stores its argument as given.
 * The mask constructor is the one SignTransactionRpcParamsSerializer calls, and it refuses a mask
 * whose bit 0 is clear.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignTransactionRpcParams {

    public final EthereumTransaction transaction;

    public SignTransactionRpcParams(EthereumTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignTransactionRpcParams)) return false;
        SignTransactionRpcParams that = (SignTransactionRpcParams) other;

        if (!Intrinsics.areEqual(this.transaction, that.transaction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Because result starts at 0, the hash equals the transaction's own hash.
        result = result * 31 + this.transaction.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WalletApiEthereumSignTransactionRpcParams(transaction=" + transaction + ')';
    }

    public SignTransactionRpcParams(int seen, EthereumTransaction transaction) {
        // A decode that never met the transaction key leaves bit 0 clear, for example seen = 0.
        // That case ends in the library's MissingFieldException, naming the missing element from
        // the descriptor.
        if (1 != (seen & 0b1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SignTransactionRpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.transaction = transaction;
    }

    public static final SignTransactionRpcParamsCompanion Companion = new SignTransactionRpcParamsCompanion();
}
