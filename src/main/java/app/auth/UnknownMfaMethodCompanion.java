/*
 * Returns the shared serializer instance used for UnknownMfaMethod.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class UnknownMfaMethodCompanion {
    public final KSerializer serializer() {
        return UnknownMfaMethodSerializer.INSTANCE;
    }
}
