/*
 * Returns the single EncryptedAuthorizationKeySerializer instance for EncryptedAuthorizationKey.
 */
package app.crypto.hpke;

import kotlinx.serialization.KSerializer;

public final class EncryptedAuthorizationKeyCompanion {
    public final KSerializer serializer() {
        return EncryptedAuthorizationKeySerializer.INSTANCE;
    }
}
