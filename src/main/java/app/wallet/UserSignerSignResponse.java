/*
 * Pairs a request id with a UserSignerSignResponseData payload produced by
 * UserSignerSignRequestSerializer. The constructor requires both elements to be set in the decode
 * mask. equals compares the id and the payload, while hashCode folds in the payload's signature
 * bytes by content.
 */
package app.wallet;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UserSignerSignResponse implements WalletResponse {
    public static final @org.jetbrains.annotations.NotNull UserSignerSignRequestCompanion Companion = new UserSignerSignRequestCompanion();
    @org.jetbrains.annotations.NotNull
    public final UserSignerSignResponseData data;
    @org.jetbrains.annotations.NotNull
    public final String requestId;

    public UserSignerSignResponse(int seenFields, String requestId, UserSignerSignResponseData data) {
        // 3 is binary 11, with bit 0 for "id" and bit 1 for "data". Example: mask 2 (data only)
        // gives 2 & 3 = 2, so throwMissingFieldException fires.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, UserSignerSignRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserSignerSignResponse(requestId=" + this.requestId + ", data=" + this.data + ')';
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the byte contents rather than the array identity. For example, an
        // id hash of 2 and a signature hash of 5 give 2*31 + 5 = 67.
        return this.requestId.hashCode() * 0x1F + Arrays.hashCode(this.data.signature);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof UserSignerSignResponse)) {
            return false;
        }

        UserSignerSignResponse that = (UserSignerSignResponse) other;
        if(!Intrinsics.areEqual(this.requestId, that.requestId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }

        return true;
    }
}
