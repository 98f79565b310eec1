/*
 * Holds a user's id, name and display name, all required, in final fields. The mask constructor
 * serves UserInfoSerializer and throws when any of the three bits is missing, while the
 * three-argument constructor builds an instance directly with no check. equals, hashCode and
 * toString cover all three fields.
 */
package passkey;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class UserInfo {
    public static final UserInfoCompanion Companion = new UserInfoCompanion();
    public final String id;
    public final String name;
    public final String displayName;

    public UserInfo(int mask, String id, String name, String displayName) {
        // 7 covers bit values 1, 2 and 4; mask 6, for example, lacks bit 1 and makes
        // throwMissingFieldException report that element.
        if (7 != (mask & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 7, UserInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, userInfo.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, userInfo.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, userInfo.displayName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // id's hash times 31 is combined with name by ObjectFormatter.hashCombine, then
        // displayName's hash is added.
        int idHash = this.id.hashCode() * 31;
        return this.displayName.hashCode() + ObjectFormatter.hashCombine(idHash, 31, this.name);
    }

    public final String toString() {
        return ObjectFormatter.finish(ObjectFormatter.builderOf("UserInfo(id=", this.id, ", name=", this.name, ", displayName="), this.displayName, ")");
    }

    /**
     * Direct constructor that skips the mask check and stores the arguments unchanged.
     */
    public UserInfo(String id, String name, String displayName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }
}
