/*
 * Value type whose equals, hashCode and toString all cover the same five fields in constructor
 * order, so two accounts built from equal arguments are interchangeable as map keys.
 */
package auth.session;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;

/** A linked Discord OAuth identity: the provider subject, account name, linked email and the first/latest verification times. */
public final class DiscordOAuthAccount implements Account {
    /**
     * Must be non-null: hashCode calls subject.hashCode() directly, while equals compares it
     * null-safely.
     */
    public final String subject;
    public final String username;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    public DiscordOAuthAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount) other;
        // Intrinsics.areEqual treats two nulls as equal, so accounts with no email or no
        // timestamps can still match.
        return Intrinsics.areEqual(this.subject, discordOAuthAccount.subject)
                && Intrinsics.areEqual(this.username, discordOAuthAccount.username)
                && Intrinsics.areEqual(this.email, discordOAuthAccount.email)
                && Intrinsics.areEqual(this.firstVerifiedAt, discordOAuthAccount.firstVerifiedAt)
                && Intrinsics.areEqual(this.latestVerifiedAt, discordOAuthAccount.latestVerifiedAt);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Seeds the hash with the subject hash times 31 and folds username in through
        // ObjectFormatter.hashCombine; each later field adds its own hash, or 0 when null, and the
        // sum is multiplied by 31 before the next field.
        int usernameHash = ObjectFormatter.hashCombine(this.subject.hashCode() * 31, 31, this.username);
        String email = this.email;
        int emailHash = (usernameHash + (email == null ? 0 : email.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int firstVerifiedHash = (emailHash + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // The last field is added without a final multiply, e.g. latestVerifiedAt 5 adds 5 and
        // null adds 0.
        return firstVerifiedHash + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // A null email or timestamp prints as the text null, because StringBuilder.append writes
        // that for a null argument.
        StringBuilder builder = ObjectFormatter.builderOf("DiscordOAuthAccount(subject=", this.subject, ", username=", this.username, ", email=");
        builder.append(this.email);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
