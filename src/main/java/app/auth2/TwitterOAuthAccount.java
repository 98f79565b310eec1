/*
 * Account record for a Twitter OAuth link. Subject and username are required, while name, email,
 * picture URL and both verification times may be null. Equality compares all seven fields with
 * null-safe areEqual, stopping at the first mismatch. The hash folds the fields in the same order
 * with multiplier 31, counting each null as 0, and toString lists them in that order too.
 */
package app.auth2;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TwitterOAuthAccount implements auth.session.Account {
    public final String subject;
    public final String username;
    public final String name;
    public final String email;
    public final String profilePictureUrl;
    /**
     * Both times are boxed Integers, so an absent time is null rather than a sentinel number.
     */
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    public TwitterOAuthAccount(String subject, String username, String name,
                                String email, String profilePictureUrl,
                                Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // Only subject and username are null-checked; the other five accept null.
        subject.getClass();
        username.getClass();
        this.subject = subject;
        this.username = username;
        this.name = name;
        this.email = email;
        this.profilePictureUrl = profilePictureUrl;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TwitterOAuthAccount)) {
            return false;
        }
        TwitterOAuthAccount other = (TwitterOAuthAccount) o;
        // Fields are compared in declaration order, and the first differing one returns false.
        if (!Intrinsics.areEqual(this.subject, other.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePictureUrl, other.profilePictureUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with subject*31 and combines username through hashCombine; each optional
        // field then adds its hash (0 when null) before the running value is multiplied by 31.
        int result = ObjectFormatter.hashCombine(this.subject.hashCode() * 31, 31, this.username);
        String name = this.name;
        // When name, email, picture and both times are all null, the final hash is this seed times
        // 31^4 = 923521, with int overflow wrapping.
        int hash = (result + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.email;
        int hash2 = (hash + (email == null ? 0 : email.hashCode())) * 31;
        String picture = this.profilePictureUrl;
        int hash3 = (hash2 + (picture == null ? 0 : picture.hashCode())) * 31;
        Integer first = this.firstVerifiedAt;
        int hash4 = (hash3 + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        // The last field is added without a trailing multiply, the same pattern as the other
        // classes here.
        return hash4 + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // builderOf receives subject, username and the name label; appendAll then gets name, email
        // and the picture-url label, and the rest is appended by hand.
        StringBuilder sb = ObjectFormatter.builderOf("TwitterOAuthAccount(subject=", this.subject, ", username=", this.username, ", name=");
        ObjectFormatter.appendAll(sb, this.name, ", email=", this.email, ", profilePictureUrl=");
        sb.append(this.profilePictureUrl);
        sb.append(", firstVerifiedAt=");
        // Appending a null Integer writes "null", so absent times show in the text.
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
