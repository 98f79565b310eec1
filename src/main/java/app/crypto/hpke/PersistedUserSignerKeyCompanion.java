/*
 * Returns the single PersistedUserSignerKeySerializer instance for PersistedUserSignerKey.
 */
package app.crypto.hpke;

import kotlinx.serialization.KSerializer;

public final class PersistedUserSignerKeyCompanion {
    public final KSerializer serializer() {
        return PersistedUserSignerKeySerializer.INSTANCE;
    }
}
