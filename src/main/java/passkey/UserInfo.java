package passkey;

import a3.ObjectFormatter;

/**
 * Same three fields and mask rule as ApiUserInfo, but bound to UserInfoSerializer.
 */
@ib.h_2
public final class UserInfo {
    public static final UserInfoCompanion Companion = new UserInfoCompanion();
    public final String id;
    public final String name;
    public final String displayName;

    /**
     * All three bits (mask 7) must be set. For example, mask 3, where displayName was not read,
     * fails construction.
     */
    public UserInfo(int mask, String id, String name, String displayName) {
        if (7 != (mask & 7)) {
            mb.y0_2.j(mask, 7, UserInfoSerializer.INSTANCE.c());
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
        if (!fa.i_2.a(this.id, userInfo.id)) {
            return false;
        }
        if (!fa.i_2.a(this.name, userInfo.name)) {
            return false;
        }
        if (!fa.i_2.a(this.displayName, userInfo.displayName)) {
            return false;
        }
        return true;
    }

    /**
     * Assumes all fields are non-null. id is weighted first and displayName is added last.
     */
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        return this.displayName.hashCode() + ObjectFormatter.combineHash(idHash, 31, this.name);
    }

    public final String toString() {
        return ObjectFormatter.finishFields(ObjectFormatter.startFields("UserInfo(id=", this.id, ", name=", this.name, ", displayName="), this.displayName, ")");
    }

    public UserInfo(String id, String name, String displayName) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
    }
}
