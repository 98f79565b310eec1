/*
 * Returns the single shared serializer used for AuthenticatorAssertionResponse values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorAssertionResponseCompanion {
    public final KSerializer serializer() {
        return AuthenticatorAssertionResponseSerializer.INSTANCE;
    }
}
