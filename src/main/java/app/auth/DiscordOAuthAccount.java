/*
 * Holds a linked account with a subject, a username, an optional email and two optional
 * verification times. The constructor takes a bitmask of the fields the deserializer saw and
 * demands all five bits. An account can therefore only be built when every key was present, with
 * null allowed for the nullable ones. equals, hashCode and toString draw on the same five fields,
 * and part of the hashing and string building goes through ObjectFormatter.
 */
package app.auth;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class DiscordOAuthAccount implements LinkedAccount {
    public static final DiscordOAuthCompanion Companion = new DiscordOAuthCompanion();
    public final String subject;
    public final String username;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    // seen holds one bit per field read by the serializer
    public DiscordOAuthAccount(int seen, String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // 31 sets bits 0 to 4, one per field in descriptor order. For example, seen 15 (no
        // latest_verified_at) gives 15 & 31 = 15, which is not 31, so the constructor throws.
        if (31 != (seen & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, DiscordOAuthSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.subject, discordOAuthAccount.subject) && kotlin.jvm.internal.Intrinsics.areEqual(this.username, discordOAuthAccount.username) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, discordOAuthAccount.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstVerifiedAt, discordOAuthAccount.firstVerifiedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.latestVerifiedAt, discordOAuthAccount.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        // subject is dereferenced without a null check, so it must be set. Its hash times 31 is
        // passed together with username to ObjectFormatter.hashCombine. After that, each nullable
        // field adds its hash, or 0 when null, and the sum is multiplied by 31 before the next
        // field.
        int hash1 = ObjectFormatter.hashCombine(this.subject.hashCode() * 31, 31, this.username);
        String mail = this.email;
        int hash2 = (hash1 + (mail == null ? 0 : mail.hashCode())) * 31;
        Integer first = this.firstVerifiedAt;
        int hash3 = (hash2 + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        return hash3 + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The first five pieces, labels alternating with values, go to ObjectFormatter.builderOf.
        // The remaining fields are appended after them in field order.
        StringBuilder builder = ObjectFormatter.builderOf("DiscordOAuthAccount(subject=", this.subject, ", username=", this.username, ", email=");
        builder.append(this.email);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(')');
        return builder.toString();
    }
}
