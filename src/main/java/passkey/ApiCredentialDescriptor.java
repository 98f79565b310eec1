/*
 * Credential descriptor with a required id and type and an optional transports list.
 * ApiCredentialDescriptorSerializer feeds the flag constructor, which checks the presence bits
 * before storing anything. That constructor leaves transports null unless bit 4 is set. Equality,
 * hashing and text cover all three fields.
 */
package passkey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiCredentialDescriptor {
    public final String id;
    public final String type;
    public final List<String> transports;

    /**
     * Serializers indexed like the descriptor elements. Only index 2 needs one, a list of strings,
     * which the serializer wraps as nullable.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[] {null, null, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE)};

    public ApiCredentialDescriptor(int flags, String id, String type, List transports) {
        // id and type are required
        if (3 != (flags & 3)) {
            // Example: flags 5 has bits 1 and 4 but not 2, so 3 != 1 and the missing type is
            // reported. The throw null after the call only marks the path as ended.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(flags, 3, ApiCredentialDescriptorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        if ((flags & 4) == 0) {
            this.transports = null;
        } else {
            this.transports = transports;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiCredentialDescriptor)) {
            return false;
        }
        ApiCredentialDescriptor that = (ApiCredentialDescriptor) other;
        return Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.transports, that.transports);
    }

    @Override
    public final int hashCode() {
        // id and type are hashed with no null check, unlike transports, which is null whenever bit
        // 4 was clear.
        int result = this.id.hashCode();
        result = result * 31 + this.type.hashCode();
        return result * 31 + (this.transports != null ? this.transports.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApiCredentialDescriptor(id=" + this.id + ", type=" + this.type + ", transports=" + this.transports + ")";
    }

    public static final ApiCredentialDescriptorCompanion Companion = new ApiCredentialDescriptorCompanion();

}
