/*
 * Hands out the single serializer instance for ApiPasskeyRegistrationResponse encoding and
 * decoding.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiPasskeyRegistrationResponseCompanion {

    public final KSerializer serializer() {
        return ApiPasskeyRegistrationResponseSerializer.INSTANCE;
    }
}
