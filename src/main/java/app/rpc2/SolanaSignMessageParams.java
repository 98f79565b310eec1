/*
 * Holds the raw bytes of a message to be signed and serves as the params of
 * SolanaSignMessageRequest; hashing and printing go by the array's contents.
 */
package app.rpc2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Arrays;

@Serializable
public final class SolanaSignMessageParams {
    public static final SolanaSignMessageParamsCompanion Companion = new SolanaSignMessageParamsCompanion();
    public final byte[] message;

    // Used by the generated serializer; the message field must have been read.
    public SolanaSignMessageParams(int i, byte[] bArr) {
        // 1 is the only bit, set by the serializer when message was read; i = 0 throws
        // MissingFieldException.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SolanaSignMessageParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.message = bArr;
    }

    public SolanaSignMessageParams(byte[] bArr) {
        // Rejects a null message when the object is built.
        Intrinsics.checkNotNullParameter(bArr, "message");
        this.message = bArr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SolanaSignMessageParams) {
            return Intrinsics.areEqual(this.message, ((SolanaSignMessageParams) obj).message);
        }
        return false;
    }

    public int hashCode() {
        // Content-based hash: for example, {1, 2} gives 31 * (31 * 1 + 1) + 2 = 994.
        return Arrays.hashCode(this.message);
    }

    public String toString() {
        // Bytes print as signed decimals, for example [1, -2].
        return "SolanaSignMessageParams(message=" + Arrays.toString(this.message) + ")";
    }
}
