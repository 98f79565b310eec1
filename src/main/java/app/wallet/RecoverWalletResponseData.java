/*
 * Holds a single entropyId string decoded by RecoverWalletResponseDataSerializer. The constructor
 * takes the value with a bitmask of the elements read and refuses to build when that bit is clear.
 * toString, equals and hashCode depend on entropyId alone.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class RecoverWalletResponseData {
    public static final @org.jetbrains.annotations.NotNull RecoverWalletResponseDataCompanion Companion = new RecoverWalletResponseDataCompanion();
    public final String entropyId;

    public RecoverWalletResponseData(String entropyId, int seenFields) {
        // Bit 0 marks the single element as read. A mask of 0 gives 0 & 1 = 0, so
        // throwMissingFieldException reports it against RecoverWalletResponseDataSerializer's
        // descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, RecoverWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entropyId = entropyId;
    }

    @Override
    public String toString() {
        return ObjectFormatter.format("RecoverWalletResponseData(entropyId=", this.entropyId, ")");
    }

    @Override
    public int hashCode() {
        return this.entropyId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof RecoverWalletResponseData)) {
            return false;
        }

        RecoverWalletResponseData that = (RecoverWalletResponseData) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if(!Intrinsics.areEqual(this.entropyId, that.entropyId)) {
            return false;
        }

        return true;
    }
}
