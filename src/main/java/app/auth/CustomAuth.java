/*
 * Holds a linked account made of a custom user id and two optional verification times.
 * CustomAuthSerializer builds it: it reads the fields in any order, sets one bit per field in a
 * bitmask, then calls the constructor. The constructor throws unless all three bits are set.
 * equals, hashCode and toString cover the same three fields, so instances with equal values
 * compare and hash alike.
 */
package app.auth;

@kotlinx.serialization.Serializable
public final class CustomAuth implements LinkedAccount {
    public static final CustomAuthCompanion Companion = new CustomAuthCompanion();
    public final String customUserId;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    // seen holds one bit per field read by the serializer
    public CustomAuth(int seen, String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Mask 7 covers bits 0 to 2, one per field in descriptor order. For example, seen 5
        // (first_verified_at absent) gives 5 & 7 = 5, so throwMissingFieldException reports the
        // missing field against this type's descriptor.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, CustomAuthSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomAuth)) {
            return false;
        }
        CustomAuth customAuth = (CustomAuth) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.customUserId, customAuth.customUserId) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstVerifiedAt, customAuth.firstVerifiedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.latestVerifiedAt, customAuth.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // customUserId is dereferenced here, so it must not be null. The two Integers add 0 when
        // null before each multiply by 31.
        int hash1 = this.customUserId.hashCode() * 31;
        Integer first = this.firstVerifiedAt;
        int hash2 = (hash1 + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        return hash2 + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CustomAuth(customUserId=" + this.customUserId + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ')';
    }
}
