/*
 * Account entry for a custom-auth user, holding a required user id and two optional Integer
 * verification times. Equality, hashing and toString use all three fields.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAuth implements Account {
    public final String customUserId;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    public CustomAuth(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // A null customUserId throws NullPointerException; the two timestamps may be null.
        customUserId.getClass();
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof CustomAuth)) return false;
        CustomAuth o = (CustomAuth)other;
        return (Intrinsics.areEqual(customUserId, o.customUserId))
                && (Intrinsics.areEqual(firstVerifiedAt, o.firstVerifiedAt))
                && (Intrinsics.areEqual(latestVerifiedAt, o.latestVerifiedAt));
    }

    @Override
    public final int hashCode() {
        int result = customUserId.hashCode();
        // A null timestamp adds 0. Example: with customUserId "a" (hash 97) and both timestamps
        // null, the result is 97*31*31 = 93217.
        result = result * 31 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode());
        return result * 31 + (latestVerifiedAt == null ? 0 : latestVerifiedAt.hashCode());
    }

    @Override
    public final String toString() {
        return "CustomAuth(customUserId=" + customUserId + ", firstVerifiedAt=" + firstVerifiedAt + ", latestVerifiedAt=" + latestVerifiedAt + ")";
    }
}
