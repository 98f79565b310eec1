/*
 * Holds the signature string of a typed-data (v4) signing response body. Code builds it with the
 * one-argument constructor. TypedDataSerializer uses the seen-mask constructor, which fails when
 * signature was not read.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcResponseData: signature, all required.
 */
@Serializable
public final class TypedData {
    public final String signature;

    public TypedData(String signature) {
        this.signature = signature;
    }

    // Deserialization constructor: fails unless every field was read.
    public TypedData(int seen, String signature) {
        // Bit 0 of seen marks signature; seen 0 throws a missing-field exception built from
        // TypedDataSerializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TypedDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypedData)) {
            return false;
        }
        TypedData that = (TypedData) other;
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
        return "WalletApiEthereumSignTypedDataV4RpcResponseData(signature=" + this.signature + ")";
    }
}
