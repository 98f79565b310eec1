/*
 * Stores a relying party's id and name, both required, in final fields whose mask constructor is
 * fed by RelyingPartyInfoSerializer. equals and hashCode use the two fields, and toString
 * delegates to ObjectFormatter.describePair.
 */
package passkey;

import format.ObjectFormatter;

@kotlinx.serialization.Serializable
public final class RelyingPartyInfo {
    public static final RelyingPartyInfoCompanion Companion = new RelyingPartyInfoCompanion();
    public final String name;
    public final String id;

    public RelyingPartyInfo(int mask, String id, String name) {
        // Mask 3 means both elements were read; with, say, mask 1, throwMissingFieldException
        // reports the element for the missing bit.
        if (3 != (mask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, RelyingPartyInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelyingPartyInfo)) {
            return false;
        }
        RelyingPartyInfo relyingPartyInfo = (RelyingPartyInfo) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, relyingPartyInfo.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, relyingPartyInfo.name)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        // Computes 31·hash(id) + hash(name); with id "a" (97) and name "b" (98) that is 3007 + 98
        // = 3105.
        return this.name.hashCode() + idHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return ObjectFormatter.describePair("ApiRelyingPartyInfo(id=", this.id, ", name=", this.name, ")");
    }
}
