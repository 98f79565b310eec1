/*
 * Wraps SignTypedDataV4RpcParams as an EthereumParams subtype, serialized by
 * EthereumSignTypedDataV4ParamsSerializer under a single required params element. The two-argument
 * constructor is the decoding path and checks that bit 0 of its mask is set. The one-argument
 * constructor is for building values in code. Equality compares the wrapped params, and the hash
 * comes from their typedData field.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.SignTypedDataV4RpcParams;

@Serializable
public final class EthereumSignTypedDataV4Params extends EthereumParams {

    public static final EthereumSignTypedDataV4ParamsCompanion Companion = new EthereumSignTypedDataV4ParamsCompanion();

    public final SignTypedDataV4RpcParams ethereumParams;

    // Deserialization constructor; fails unless every required field was read.
    public EthereumSignTypedDataV4Params(int seen, SignTypedDataV4RpcParams ethereumParams) {
        // With one required field the required mask is 1: seen = 1 passes, while seen = 0 leads to
        // the missing-field exception.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EthereumSignTypedDataV4ParamsSerializer.instance.getDescriptor());
            // Never reached, because throwMissingFieldException throws.
            throw null;
        }
        this.ethereumParams = ethereumParams;
    }

    public EthereumSignTypedDataV4Params(SignTypedDataV4RpcParams ethereumParams) {
        this.ethereumParams = ethereumParams;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EthereumSignTypedDataV4Params)) return false;

        EthereumSignTypedDataV4Params that = (EthereumSignTypedDataV4Params) o;

        if (!Intrinsics.areEqual(this.ethereumParams, that.ethereumParams)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses typedData only, so two objects whose params differ elsewhere can share a hash; a
        // null ethereumParams throws NullPointerException.
        return this.ethereumParams.typedData.hashCode();
    }

    @Override
    public String toString() {
        return "EthereumSignTypedDataV4" + '(' + "ethereumParams=" + this.ethereumParams + ')';
    }
}
