/*
 * Immutable result of reading an authentication session reply: an access token, a refresh token,
 * an identity token, a session update action and a user object. The mask-checking constructor
 * refuses to build an instance unless all five fields were read. equals, hashCode and toString all
 * work over those same five fields.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RawAuthSessionResponse {
    public static final RawAuthSessionResponseCompanion Companion = new RawAuthSessionResponseCompanion();
    public final String token;
    public final LanviraUserResponse user;
    public final String sessionUpdateAction;
    public final String refreshToken;
    public final String identityToken;

    // Used by the generated serializer; every one of the five fields must have been read.
    public RawAuthSessionResponse(int i, LanviraUserResponse userResponse, String str, String str2, String str3, String str4) {
        // 31 is binary 11111, one bit per field, so any clear bit means a field was absent. For
        // example, i = 23 (10111) gives 23 & 31 = 23, which is not 31, so construction fails.
        if (31 != (i & 31)) {
            // The helper throws MissingFieldException naming the absent fields, so the throw on
            // the next line is never reached.
            PluginExceptionsKt.throwMissingFieldException(i, 31, RawAuthSessionResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = userResponse;
        this.token = str;
        this.refreshToken = str2;
        this.sessionUpdateAction = str3;
        this.identityToken = str4;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawAuthSessionResponse)) {
            return false;
        }
        RawAuthSessionResponse rawAuthSessionResponse = (RawAuthSessionResponse) obj;
        // Fields are compared one by one: user, token, refresh token, update action, then identity
        // token. Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.user, rawAuthSessionResponse.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, rawAuthSessionResponse.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, rawAuthSessionResponse.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionUpdateAction, rawAuthSessionResponse.sessionUpdateAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.identityToken, rawAuthSessionResponse.identityToken);
    }

    public int hashCode() {
        int i;
        LanviraUserResponse userResponse = this.user;
        if (userResponse == null) {
            i = 0;
        } else {
            i = userResponse.hashCode();
        }
        // A 31-multiplier fold over the same five fields. A null user, token, refreshToken or
        // identityToken counts as 0, but sessionUpdateAction has no null branch, so it must be set
        // before hashing. With only sessionUpdateAction set to s, the result is s.hashCode() * 31.
        int hashCode = (((((((i * 31) + (this.token == null ? 0 : this.token.hashCode())) * 31) + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31) + this.sessionUpdateAction.hashCode()) * 31) + (this.identityToken == null ? 0 : this.identityToken.hashCode());
        return hashCode;
    }

    public String toString() {
        // Prints the fields in the same order that equals compares them.
        return "RawAuthSessionResponse(user=" + this.user + ", token=" + this.token + ", refreshToken=" + this.refreshToken + ", sessionUpdateAction=" + this.sessionUpdateAction + ", identityToken=" + this.identityToken + ")";
    }
}
