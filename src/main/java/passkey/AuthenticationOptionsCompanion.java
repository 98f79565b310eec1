/*
 * Returns the shared serializer singleton for AuthenticationOptions values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticationOptionsCompanion {
    public final KSerializer serializer() {
        return AuthenticationOptionsSerializer.INSTANCE;
    }
}
