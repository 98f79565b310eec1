/*
 * Represents a linked account known only by its type string. It is built from a
 * serializer-supplied bitmask that must show the type field was read.
 */
package app.auth;

@kotlinx.serialization.Serializable
public final class UnknownAccount implements LinkedAccount {
    public static final UnknownAccountCompanion Companion = new UnknownAccountCompanion();
    public final String type;

    // seen holds one bit per field read by the serializer
    public UnknownAccount(String type, int seen) {
        // Only bit 0 (type) is required. seen is the second parameter here, unlike in the other
        // account constructors, where it comes first.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, UnknownTypeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof UnknownAccount) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, ((UnknownAccount) other).type);
    }

    @Override
    public int hashCode() {
        // type is dereferenced, so it must not be null.
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return "UnknownAccount(type=" + this.type + ')';
    }
}
