/*
 * Hands out the single serializer instance for ApiPasskeyAuthenticationResponse encoding and
 * decoding.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiPasskeyAuthenticationResponseCompanion {

    public final KSerializer serializer() {
        return ApiPasskeyAuthenticationResponseSerializer.INSTANCE;
    }
}
