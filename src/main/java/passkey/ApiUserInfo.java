/*
 * Holds a user's id, name and display name, all three required, in final fields, built by
 * ApiUserInfoSerializer through the mask constructor. equals compares the three fields, while
 * hashCode and toString read them through ObjectFormatter helpers.
 */
package passkey;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class ApiUserInfo {
    public static final ApiUserInfoCompanion Companion = new ApiUserInfoCompanion();
    public final String id;
    public final String name;
    public final String displayName;

    public ApiUserInfo(int mask, String id, String name, String displayName) {
        // Mask 7 means all three elements were read; any other combination, such as 3 when the
        // third element was absent, makes throwMissingFieldException report the missing fields
        // against the serializer's descriptor.
        if (7 != (mask & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 7, ApiUserInfoSerializer.INSTANCE.getDescriptor());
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
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, apiUserInfo.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, apiUserInfo.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, apiUserInfo.displayName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from id's hash times 31, hands it with name to ObjectFormatter.hashCombine, then
        // adds displayName's hash.
        int idHash = this.id.hashCode() * 31;
        return this.displayName.hashCode() + ObjectFormatter.hashCombine(idHash, 31, this.name);
    }

    public final String toString() {
        return ObjectFormatter.finish(ObjectFormatter.builderOf("ApiUserInfo(id=", this.id, ", name=", this.name, ", displayName="), this.displayName, ")");
    }
}
