/*
 * Holds a credential type string and an integer algorithm as an immutable value, with equality,
 * hash and text form over both fields. The two-argument constructor rejects a null type. The
 * mask-taking constructor serves the serializer and requires both fields to be present.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PubKeyCredParam {

    public static final PubKeyCredParamCompanion Companion = new PubKeyCredParamCompanion();

    public final String type;
    public final int alg;

    public PubKeyCredParam(String type, int alg) {
        type.getClass();
        this.type = type;
        this.alg = alg;
    }


    // Used by the serializer; the low bits of seen mark which fields were decoded.
    public PubKeyCredParam(int seen, int alg, String type) {
        // Mask 3 requires bits 1 and 2. For example, seen = 1 gives 1 & 3 = 1 and raises the
        // missing-field exception. In this constructor alg comes before type, the reverse of the
        // other constructor.
        byte requiredMask = 3;

        if (3 != (seen & requiredMask)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(
                    seen, 3, PubKeyCredParamSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.type = type;
        this.alg = alg;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PubKeyCredParam)) {
            return false;
        }
        PubKeyCredParam that = (PubKeyCredParam) other;

        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        return this.alg == that.alg;
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode() * 31;
        return Integer.hashCode(this.alg) + result;
    }

    @Override
    public String toString() {
        return "PubKeyCredParam(type=" + this.type + ", alg=" + this.alg + ")";
    }
}
