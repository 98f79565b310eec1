/*
 * Holds the signature string of a personal-sign response body. Code builds it with the
 * one-argument constructor. PersonalSignRequestDataSerializer calls the seen-mask constructor,
 * which refuses input where signature was never read.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumPersonalSignRpcResponseData: signature, all required.
 */
@Serializable
public final class PersonalSignRequestData {
    public final String signature;

    public PersonalSignRequestData(String signature) {
        this.signature = signature;
    }

    // Deserialization constructor: fails unless every field was read.
    public PersonalSignRequestData(int seen, String signature) {
        // seen 0 (no signature key) raises a missing-field exception built from the serializer's
        // descriptor; seen 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PersonalSignRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalSignRequestData)) {
            return false;
        }
        PersonalSignRequestData that = (PersonalSignRequestData) other;
        return Intrinsics.areEqual(this.signature, that.signature);
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences signature, so a null signature throws here.
        int result = this.signature.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumPersonalSignRpcResponseData(signature=" + this.signature + ")";
    }
}
