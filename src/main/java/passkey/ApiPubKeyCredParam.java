/*
 * Holds one public-key credential parameter pair, a type string and an integer algorithm
 * identifier. Both are required whenever the object is built from decoded input.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ApiPubKeyCredParam {
    public static final ApiPubKeyCredParamCompanion Companion = new ApiPubKeyCredParamCompanion();
    public final int alg;
    public final String type;

    public ApiPubKeyCredParam(int seen, int alg, String type) {
        // Bit 1 marks type and bit 2 marks alg, as set by ApiPubKeyCredParamSerializer. Both must
        // be set, so seen=1 (alg missing) throws instead of keeping the zero alg the decoder
        // started with.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ApiPubKeyCredParamSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.alg = alg;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiPubKeyCredParam)) {
            return false;
        }
        ApiPubKeyCredParam other = (ApiPubKeyCredParam) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (this.alg != other.alg) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(alg) is alg itself. For example, type "a" (hash 97) with alg 1 gives
        // 97*31+1 = 3008. type must be non-null here.
        return Integer.hashCode(this.alg) + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ApiPubKeyCredParam(type=" + this.type + ", alg=" + this.alg + ")";
    }

}
