/*
 * Holds the arguments of a secp256k1_sign call as an EthereumParams subtype, with equality over
 * its single field.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.EthereumSignParams;

@Serializable
public final class Secp256k1SignParams extends EthereumParams {
    public static final Secp256k1SignParamsCompanion Companion = new Secp256k1SignParamsCompanion();
    public final EthereumSignParams ethereumParams;

    public Secp256k1SignParams(int i, EthereumSignParams ethereumSignParams) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // A mask without bit 0 means params was absent, so this throws a missing-field error
            // for this descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, Secp256k1SignParamsSerializer.INSTANCE.getDescriptor());
            // Unreachable; the call above throws.
            throw null;
        }
        this.ethereumParams = ethereumSignParams;
    }

    @Override
    public final int hashCode() {
        // Hashes only ethereumParams.hash, so the field and its hash must both be non-null.
        return this.ethereumParams.hash.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumSecp256k1Sign(ethereumParams=" + this.ethereumParams + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Secp256k1SignParams)) {
            return false;
        }
        Secp256k1SignParams secp256k1SignParams = (Secp256k1SignParams) obj;
        return Intrinsics.areEqual(this.ethereumParams, secp256k1SignParams.ethereumParams);
    }

    /**
     * Builds a value directly in code, with no mask or field check.
     */
    public Secp256k1SignParams(EthereumSignParams ethereumSignParams) {
        this.ethereumParams = ethereumSignParams;
    }
}
