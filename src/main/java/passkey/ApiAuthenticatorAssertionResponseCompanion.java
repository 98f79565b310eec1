/*
 * Returns the shared serializer instance, so callers need not reference the serializer class
 * directly.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticatorAssertionResponseCompanion {
    public final KSerializer serializer() {
        return ApiAuthenticatorAssertionResponseSerializer.INSTANCE;
    }
}
