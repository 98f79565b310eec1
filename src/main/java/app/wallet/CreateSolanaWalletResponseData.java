/*
 * Holds a single publicKey string. The constructor takes the decoded key plus a bitmask of the
 * elements read, and it refuses to build when the key bit is clear. toString, equals and hashCode
 * all rest on the key only.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class CreateSolanaWalletResponseData {
    public static final @org.jetbrains.annotations.NotNull CreateSolanaWalletResponseDataCompanion Companion = new CreateSolanaWalletResponseDataCompanion();
    @org.jetbrains.annotations.NotNull
    public final String publicKey;

    public CreateSolanaWalletResponseData(String publicKey, int seenFields) {
        // Bit 0 stands for "publicKey". A mask of 0 gives 0 & 1 = 0, so throwMissingFieldException
        // fires with CreateSolanaWalletResponseDataSerializer's descriptor and the field is never
        // assigned.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.publicKey = publicKey;
    }

    @Override
    public String toString() {
        return ObjectFormatter.format("CreateSolanaWalletResponseData(publicKey=", this.publicKey, ")");
    }

    @Override
    public int hashCode() {
        return this.publicKey.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CreateSolanaWalletResponseData)) {
            return false;
        }

        CreateSolanaWalletResponseData that = (CreateSolanaWalletResponseData) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if(!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
            return false;
        }

        return true;
    }
}
