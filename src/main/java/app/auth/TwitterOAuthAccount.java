/*
 * Linked-account record with non-null subject and username strings, nullable name, email and
 * picture URL, and two nullable Integer verification values. TwitterOAuthAccountSerializer fills
 * it through the constructor with a seven-bit presence mask. equals, hashCode and toString cover
 * all seven fields.
 */
package app.auth;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TwitterOAuthAccount implements LinkedAccount {
    public static final TwitterOAuthAccountCompanion Companion = new TwitterOAuthAccountCompanion();
    public final String subject;
    public final String username;
    public final String name;
    public final String email;
    public final String profilePictureUrl;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * All seven elements must be present, which means mask 127 (bits 1 through 64). For example, a
     * payload lacking email gives 127 - 8 = 119, so the exception is raised even though email is
     * nullable.
     */
    public TwitterOAuthAccount(int seenMask, String subject, String username, String name, String email, String profilePictureUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        if (127 != (seenMask & 127)) {
            // always throws for a missing required field
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, TwitterOAuthAccountSerializer.INSTANCE.getDescriptor());
            // Ends the branch under Java's final-field rules; the call above is the one that
            // reports the missing fields.
            throw null;
        }
        this.subject = subject;
        this.username = username;
        this.name = name;
        this.email = email;
        this.profilePictureUrl = profilePictureUrl;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TwitterOAuthAccount)) {
            return false;
        }
        TwitterOAuthAccount that = (TwitterOAuthAccount) other;
        // Fields are compared in declaration order with Intrinsics.areEqual, where two nulls count
        // as equal.
        if (!Intrinsics.areEqual(this.subject, that.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePictureUrl, that.profilePictureUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subject is dereferenced directly. After the ObjectFormatter.hashCombine step, each
        // nullable field adds its hash, or 0 when null, and the sum is then multiplied by 31.
        // latestVerifiedAt is added last with no multiply, so this exact order of steps fixes the
        // hash values.
        int iE = ObjectFormatter.hashCombine(this.subject.hashCode() * 31, 31, this.username);
        String str = this.name;
        int iHashCode = (iE + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.email;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.profilePictureUrl;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.firstVerifiedAt;
        int iHashCode4 = (iHashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.latestVerifiedAt;
        return iHashCode4 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text is started through ObjectFormatter helpers and the remaining fields are
        // appended. Null fields print as "null".
        StringBuilder sb = ObjectFormatter.builderOf("TwitterOAuthAccount(subject=", this.subject, ", username=", this.username, ", name=");
        ObjectFormatter.appendAll(sb, this.name, ", email=", this.email, ", profilePictureUrl=");
        sb.append(this.profilePictureUrl);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
