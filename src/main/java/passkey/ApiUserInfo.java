package passkey;

import a3.ObjectFormatter;

/**
 * User info in its API form. id, name and displayName are all required.
 */
@ib.h_2
public final class ApiUserInfo {
    public static final ApiUserInfoCompanion Companion = new ApiUserInfoCompanion();
    public final String id;
    public final String name;
    public final String displayName;

    /**
     * All bits of mask 7 must be set. Any missing bit ends construction through the throw, so no
     * instance has an unset field.
     */
    public ApiUserInfo(int mask, String id, String name, String displayName) {
        if (7 != (mask & 7)) {
            mb.y0_2.j(mask, 7, ApiUserInfoSerializer.INSTANCE.c());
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
        if (!(other instanceof ApiUserInfo)) {
            return false;
        }
        ApiUserInfo apiUserInfo = (ApiUserInfo) other;
        if (!fa.i_2.a(this.id, apiUserInfo.id)) {
            return false;
        }
        if (!fa.i_2.a(this.name, apiUserInfo.name)) {
            return false;
        }
        if (!fa.i_2.a(this.displayName, apiUserInfo.displayName)) {
            return false;
        }
        return true;
    }

    /**
     * Assumes non-null fields. A null here would throw NullPointerException.
     */
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        return this.displayName.hashCode() + ObjectFormatter.combineHash(idHash, 31, this.name);
    }

    public final String toString() {
        return ObjectFormatter.finishFields(ObjectFormatter.startFields("ApiUserInfo(id=", this.id, ", name=", this.name, ", displayName="), this.displayName, ")");
    }
}
