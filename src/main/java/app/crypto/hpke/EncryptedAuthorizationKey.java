/*
 * Holds an encrypted authorization key as three strings (an encryption type, an encapsulated key
 * and a ciphertext) and gives it value equality, a hash and a readable text form.
 * EncryptedAuthorizationKeySerializer builds instances through the mask constructor after
 * decoding. The Companion hands out that serializer.
 */
package app.crypto.hpke;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import format.ObjectFormatter;

@Serializable
public final class EncryptedAuthorizationKey {
    /**
     * Created in the static block, so serializer() can be reached as soon as the class has loaded.
     */
    public static final EncryptedAuthorizationKeyCompanion Companion;
    public final String encryptionType;
    public final String encapsulatedKey;
    public final String ciphertext;

    static {
        EncryptedAuthorizationKeyCompanion encryptedAuthorizationKeyCompanion = new EncryptedAuthorizationKeyCompanion();
        Companion = encryptedAuthorizationKeyCompanion;
    }

    /**
     * The decoder passes one bit per field it read: bit 0 for encryptionType, bit 1 for
     * encapsulatedKey and bit 2 for ciphertext. All three fields are required. Mask 7 passes. Mask
     * 5, where encapsulatedKey is absent, fails the check and reaches throwMissingFieldException
     * with the serializer's descriptor.
     */
    public EncryptedAuthorizationKey(int mask, String encryptionType, String encapsulatedKey, String ciphertext) {
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, EncryptedAuthorizationKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.encryptionType = encryptionType;
        this.encapsulatedKey = encapsulatedKey;
        this.ciphertext = ciphertext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EncryptedAuthorizationKey)) {
                return false;
            }
            EncryptedAuthorizationKey other = (EncryptedAuthorizationKey) obj;
            if (!Intrinsics.areEqual(this.encryptionType, other.encryptionType) || !Intrinsics.areEqual(this.encapsulatedKey, other.encapsulatedKey) || !Intrinsics.areEqual(this.ciphertext, other.ciphertext)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field would throw NullPointerException here. Decoded instances get all three
        // fields from decodeStringElement.
        return this.ciphertext.hashCode() + ObjectFormatter.hashCombine(this.encryptionType.hashCode() * 31, 31, this.encapsulatedKey);
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectFormatter.builderOf("EncryptedAuthorizationKey(encryptionType=", this.encryptionType, ", encapsulatedKey=", this.encapsulatedKey, ", ciphertext=");
        return ObjectFormatter.finish(sb, this.ciphertext, ")");
    }
}
