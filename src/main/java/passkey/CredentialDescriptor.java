/*
 * Value type for a credential reference: a required type and id, plus an optional list of
 * transport strings. The masked constructor builds it from decoded data and the plain one from
 * code, and both set the same three fields. Equality compares all three fields, while hashing and
 * text form go through ObjectFormatter helpers.
 */
package passkey;

import errors.SerializationErrors;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import format.ObjectFormatter;

@Serializable
public final class CredentialDescriptor {
    public static final CredentialDescriptorCompanion Companion = new CredentialDescriptorCompanion();
    /**
     * Only transports, element 2, needs a list-of-strings serializer; type and id keep null slots.
     */
    public static final KSerializer[] childSerializers = {null, null, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE),};

    public final String type;
    public final String id;
    public final List transports;

    public CredentialDescriptor(int seen, String type, String id, List transports) {
        // Bits 0 and 1 mark the required properties
        if (3 != (seen & 3)) {
            // A mask lacking value 1 or 2 throws MissingFieldException; for example, seen 2, where
            // only id was read, fails.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CredentialDescriptorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.id = id;
        // Transports absent from the input (value 4 clear) become null.
        if ((seen & 4) == 0) {
            this.transports = null;
        } else {
            this.transports = transports;
        }
    }

    public CredentialDescriptor(String type, String id, List transports) {
        // Throws NullPointerException for a null type or id; transports may be null.
        type.getClass();
        id.getClass();
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialDescriptor)) {
            return false;
        }
        CredentialDescriptor credentialDescriptor = (CredentialDescriptor) obj;
        if (!Intrinsics.areEqual(this.type, credentialDescriptor.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, credentialDescriptor.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transports, credentialDescriptor.transports)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // type is dereferenced directly, so its hash starts the combination before id is folded
        // in.
        int hash = ObjectFormatter.hashCombine(this.type.hashCode() * 31, 31, this.id);
        List transports = this.transports;
        // Null transports add 0.
        return hash + (transports == null ? 0 : transports.hashCode());
    }

    @Override
    public String toString() {
        // The remaining text is appended after the helper returns the builder with the leading
        // parts.
        StringBuilder sb = ObjectFormatter.builderOf("CredentialDescriptor(type=", this.type, ", id=", this.id, ", transports=");
        sb.append(this.transports);
        sb.append(")");
        return sb.toString();
    }
}
