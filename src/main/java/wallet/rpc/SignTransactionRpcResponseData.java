/*
 * Holds the signed transaction string returned for a sign-transaction request, and bases equality,
 * hash and printing on that string alone. Its only constructor takes the string first and the
 * presence mask second, the reverse of the request classes. It refuses a mask without bit 0.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignTransactionRpcResponseData {

    public static final SignTransactionRpcResponseDataCompanion Companion = new SignTransactionRpcResponseDataCompanion();

    public final String signedTransaction;

    public SignTransactionRpcResponseData(String signedTransaction, int seen) {
        // seen comes from SignTransactionRpcResponseDataSerializer, where a clear bit 0 means the
        // signed_transaction key never appeared.
        if (1 != (seen & 0b1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SignTransactionRpcResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignTransactionRpcResponseData)) return false;
        SignTransactionRpcResponseData that = (SignTransactionRpcResponseData) other;

        if (!Intrinsics.areEqual(this.signedTransaction, that.signedTransaction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.signedTransaction.hashCode();
    }

    @Override
    public String toString() {
        return "WalletApiEthereumSignTransactionRpcResponseData(signedTransaction=" + signedTransaction + ")";
    }
}
