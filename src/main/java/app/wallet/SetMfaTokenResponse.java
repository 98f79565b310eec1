/*
 * Holds a single request id produced by SetMfaTokenRequestSerializer, which passes the decoded id
 * along with a bitmask of the elements it read; toString, equals and hashCode depend on the id
 * alone.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

/**
 * A WalletResponse subtype carrying only the request id. It is selected through the
 * "lanvira:mfa:set-token" serial name.
 */
@Serializable
public final class SetMfaTokenResponse implements WalletResponse {
    public static final @org.jetbrains.annotations.NotNull SetMfaTokenResponseCompanion Companion = new SetMfaTokenResponseCompanion();
    @org.jetbrains.annotations.NotNull
    public final String requestId;

    public SetMfaTokenResponse(String requestId, int seenFields) {
        // Bit 0 stands for "id". A mask of 0 makes the test 1 != 0 true, so
        // throwMissingFieldException reports the gap against SetMfaTokenRequestSerializer's
        // descriptor before any field is set.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SetMfaTokenRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return ObjectFormatter.format("SetMfaTokenResponse(requestId=", this.requestId, ")");
    }

    @Override
    public int hashCode() {
        return this.requestId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SetMfaTokenResponse)) {
            return false;
        }

        SetMfaTokenResponse that = (SetMfaTokenResponse) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if(!Intrinsics.areEqual(this.requestId, that.requestId)) {
            return false;
        }

        return true;
    }
}
