/*
 * Companion accessor returning the shared LanviraUserResponseSerializer instance.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class LanviraUserResponseCompanion {
    public final KSerializer serializer() {
        return LanviraUserResponseSerializer.INSTANCE;
    }
}
