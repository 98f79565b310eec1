/*
 * Stores a signer private key as a Base64 string together with its expiry time in milliseconds,
 * with value equality, hashing and a text form. Callers can build it through the null-checked
 * constructor. PersistedUserSignerKeySerializer decodes into the mask constructor.
 */
package app.crypto.hpke;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PersistedUserSignerKey {
    public static final PersistedUserSignerKeyCompanion Companion;
    public final String privateKeyBase64;
    public final long expiresAtMs;

    static {
        PersistedUserSignerKeyCompanion persistedUserSignerKeyCompanion = new PersistedUserSignerKeyCompanion();
        Companion = persistedUserSignerKeyCompanion;
    }

    /**
     * Takes the expiry first and the key second, which is the reverse of the field and serial
     * order. privateKeyBase64 must not be null.
     */
    public PersistedUserSignerKey(long expiresAtMs, String privateKeyBase64) {
        privateKeyBase64.getClass();
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PersistedUserSignerKey)) {
                return false;
            }
            PersistedUserSignerKey other = (PersistedUserSignerKey) obj;
            if (!Intrinsics.areEqual(this.privateKeyBase64, other.privateKeyBase64) || this.expiresAtMs != other.expiresAtMs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.privateKeyBase64.hashCode() * 31;
        long expiresAt = this.expiresAtMs;
        // For example, a key hash h and an expiry of 1000 give h * 31 + 1000, because
        // Long.hashCode of a value that fits in 32 bits is that value.
        return Long.hashCode(expiresAt) + hash;
    }

    @Override
    public final String toString() {
        return "PersistedUserSignerKey(privateKeyBase64=" + this.privateKeyBase64 + ", expiresAtMs=" + this.expiresAtMs + ")";
    }

    /**
     * Used on the decoding path: bit 0 marks privateKeyBase64 and bit 1 marks expiresAtMs. Any
     * mask without both bits set fails the check; for example, mask 1 means the expiry was absent.
     */
    public PersistedUserSignerKey(long expiresAtMs, String privateKeyBase64, int mask) {
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, PersistedUserSignerKeySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }
}
