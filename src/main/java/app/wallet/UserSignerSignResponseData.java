/*
 * Holds the raw bytes of a user signer's signature as decoded from a sign response. The value
 * methods work on array contents, not array identity, so two decodes of the same bytes compare
 * equal.
 */
package app.wallet;

import format.ObjectFormatter;
import java.util.Arrays;

@kotlinx.serialization.Serializable
public final class UserSignerSignResponseData {
    public static final UserSignerSignResponseDataCompanion Companion = new UserSignerSignResponseDataCompanion();
    public final byte[] signature;

    public UserSignerSignResponseData(int seen, byte[] bArr) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, UserSignerSignResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.signature = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSignerSignResponseData)) {
            return false;
        }
        // Arrays.equals compares lengths and then each byte, and two null arrays count as equal.
        return Arrays.equals(this.signature, ((UserSignerSignResponseData) obj).signature);
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, so equal byte sequences hash alike, and a null signature
        // hashes to 0.
        return Arrays.hashCode(this.signature);
    }

    @Override
    public final String toString() {
        return ObjectFormatter.format("UserSignerSignResponseData(signature=", Arrays.toString(this.signature), ")");
    }
}
