/*
 * Carries a refreshed user record together with an optional identity token.
 * RefreshUserResponseSerializer constructs it, passing a bitmask of the fields it read. Both bits
 * must be set or the constructor throws, so the token key must appear even when its value is null.
 */
package app.auth;

@kotlinx.serialization.Serializable
public final class RefreshUserResponse {
    public static final RefreshUserResponseCompanion Companion = new RefreshUserResponseCompanion();
    public final LanviraUserResponse user;
    public final String identityToken;

    // seen holds one bit per field read by the serializer
    public RefreshUserResponse(int seen, LanviraUserResponse user, String identityToken) {
        // Mask 3 covers user (bit value 1) and identity_token (bit value 2). For example, seen 1
        // means the token key was absent, so the constructor throws.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, RefreshUserResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.user = user;
        this.identityToken = identityToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshUserResponse)) {
            return false;
        }
        RefreshUserResponse refreshUserResponse = (RefreshUserResponse) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.user, refreshUserResponse.user) && kotlin.jvm.internal.Intrinsics.areEqual(this.identityToken, refreshUserResponse.identityToken);
    }

    @Override
    public int hashCode() {
        // user is dereferenced, so it must not be null. A null token contributes 0 to the hash.
        int hash = this.user.hashCode() * 31;
        String token = this.identityToken;
        return hash + (token == null ? 0 : token.hashCode());
    }

    @Override
    public String toString() {
        return "RefreshUserResponse(user=" + this.user + ", identityToken=" + this.identityToken + ')';
    }
}
