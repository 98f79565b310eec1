/*
 * Holds a single signature string. The constructor takes the decoded signature plus a bitmask of
 * the elements read, and it refuses to build when that bit is clear. toString, equals and hashCode
 * all rest on the signature only.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class SolanaSignMessageResponseData {
    public static final @org.jetbrains.annotations.NotNull SolanaSignMessageResponseDataCompanion Companion = new SolanaSignMessageResponseDataCompanion();
    @org.jetbrains.annotations.NotNull
    public final String signature;

    public SolanaSignMessageResponseData(String signature, int seenFields) {
        // Bit 0 stands for "signature". A mask of 0 gives 0 & 1 = 0, so throwMissingFieldException
        // fires with SolanaSignMessageResponseDataSerializer's descriptor and the field is never
        // assigned.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SolanaSignMessageResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public String toString() {
        return ObjectFormatter.format("SolanaSignMessageResponseData(signature=", this.signature, ")");
    }

    @Override
    public int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SolanaSignMessageResponseData)) {
            return false;
        }

        SolanaSignMessageResponseData that = (SolanaSignMessageResponseData) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if(!Intrinsics.areEqual(this.signature, that.signature)) {
            return false;
        }

        return true;
    }
}
