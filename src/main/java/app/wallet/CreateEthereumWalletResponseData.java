/*
 * Holds a single address string. The constructor takes the decoded address plus a bitmask of the
 * elements read, and it refuses to build when the address bit is clear. toString, equals and
 * hashCode all rest on the address only.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class CreateEthereumWalletResponseData {
    public static final @org.jetbrains.annotations.NotNull CreateEthereumWalletResponseDataCompanion Companion = new CreateEthereumWalletResponseDataCompanion();
    @org.jetbrains.annotations.NotNull
    public final String address;

    public CreateEthereumWalletResponseData(String address, int seenFields) {
        // Bit 0 stands for "address". A mask of 0 gives 0 & 1 = 0, so throwMissingFieldException
        // fires with CreateEthereumWalletResponseDataSerializer's descriptor and the field is
        // never assigned.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public String toString() {
        return ObjectFormatter.format("CreateEthereumWalletResponseData(address=", this.address, ")");
    }

    @Override
    public int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CreateEthereumWalletResponseData)) {
            return false;
        }

        CreateEthereumWalletResponseData that = (CreateEthereumWalletResponseData) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if(!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }

        return true;
    }
}
