/*
 * Companion accessor returning the shared RawAuthSessionResponseSerializer instance.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class RawAuthSessionResponseCompanion {
    public final KSerializer serializer() {
        return RawAuthSessionResponseSerializer.INSTANCE;
    }
}
