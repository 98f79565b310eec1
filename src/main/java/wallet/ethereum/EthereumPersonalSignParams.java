/*
 * Holds the arguments of a personal_sign call as an EthereumParams subtype; equality, hashing and
 * text all come from its one field.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.PersonalSignRpcParams;

@Serializable
public final class EthereumPersonalSignParams extends EthereumParams {
    public static final EthereumPersonalSignParamsCompanion Companion = new EthereumPersonalSignParamsCompanion();
    /**
     * Must be non-null for hashCode to work; neither constructor checks it.
     */
    public final PersonalSignRpcParams ethereumParams;

    public EthereumPersonalSignParams(int i, PersonalSignRpcParams personalSignRpcParams) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // A mask without bit 0 means params was absent, so this throws a missing-field error
            // built from this type's descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, PersonalSignParamsSerializer.INSTANCE.getDescriptor());
            // Never reached, since the call above throws; it only ends the branch for the
            // compiler.
            throw null;
        }
        this.ethereumParams = personalSignRpcParams;
    }

    @Override
    public final int hashCode() {
        return this.ethereumParams.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumPersonalSign(ethereumParams=" + this.ethereumParams + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumPersonalSignParams)) {
            return false;
        }
        EthereumPersonalSignParams ethereumPersonalSignParams = (EthereumPersonalSignParams) obj;
        return Intrinsics.areEqual(this.ethereumParams, ethereumPersonalSignParams.ethereumParams);
    }

    /**
     * Builds a value in code; there is no mask, so nothing is checked.
     */
    public EthereumPersonalSignParams(PersonalSignRpcParams personalSignRpcParams) {
        this.ethereumParams = personalSignRpcParams;
    }
}
