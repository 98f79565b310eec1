/*
 * Linked-account record with a required user-id string, nullable name, username and photo fields,
 * and two nullable Integer verification values. TelegramAccountSerializer fills it through the
 * constructor with a seven-bit presence mask. equals, hashCode and toString cover all seven fields
 * in declaration order.
 */
package app.auth;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TelegramAccount implements LinkedAccount {
    public static final TelegramAccountCompanion Companion = new TelegramAccountCompanion();
    public final String telegramUserId;
    public final String firstName;
    public final String lastName;
    public final String username;
    public final String photoUrl;
    /**
     * Boxed Integer, so null is allowed. equals compares these by value through
     * Intrinsics.areEqual.
     */
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Every element is required, even the nullable ones, so the mask must have all seven bits
     * (127). For example, a record missing photo_url gives 127 - 16 = 111, and 111 & 127 is not
     * 127, so the exception is raised. An explicit null would still have set that bit.
     */
    public TelegramAccount(int seenMask, String telegramUserId, String firstName, String lastName, String username, String photoUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        if (127 != (seenMask & 127)) {
            // always throws for a missing required field
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, TelegramAccountSerializer.INSTANCE.getDescriptor());
            // throw null ends the branch, so the final fields are not left unassigned on this
            // path.
            throw null;
        }
        this.telegramUserId = telegramUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.photoUrl = photoUrl;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelegramAccount)) {
            return false;
        }
        TelegramAccount it = (TelegramAccount) other;
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
        if (!Intrinsics.areEqual(this.telegramUserId, it.telegramUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, it.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, it.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, it.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, it.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, it.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, it.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // telegramUserId is dereferenced directly, and each nullable field adds 0 when null. With
        // all six nullable fields null, the result is telegramUserId.hashCode() times 31 to the
        // sixth power, wrapping on int overflow.
        int i = this.telegramUserId.hashCode();
        String str = this.firstName;
        int iHashCode = (i * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.lastName;
        int iHashCode2 = (iHashCode * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.username;
        int iHashCode3 = (iHashCode2 * 31) + (str3 == null ? 0 : str3.hashCode());
        String str4 = this.photoUrl;
        int iHashCode4 = (iHashCode3 * 31) + (str4 == null ? 0 : str4.hashCode());
        Integer num = this.firstVerifiedAt;
        int iHashCode5 = (iHashCode4 * 31) + (num == null ? 0 : num.hashCode());
        Integer num2 = this.latestVerifiedAt;
        return (iHashCode5 * 31) + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text is started through ObjectFormatter helpers and then appended field by field.
        // Null fields print as "null" through StringBuilder.append.
        StringBuilder sb = ObjectFormatter.builderOf("TelegramAccount(telegramUserId=", this.telegramUserId, ", firstName=", this.firstName, ", lastName=");
        ObjectFormatter.appendAll(sb, this.lastName, ", username=", this.username, ", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", firstVerifiedAt=");
        sb.append(this.firstVerifiedAt);
        sb.append(", latestVerifiedAt=");
        sb.append(this.latestVerifiedAt);
        sb.append(")");
        return sb.toString();
    }
}
