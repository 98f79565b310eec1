/*
 * Hands out the single serializer instance for AuthenticatorAttestationResponse encoding and
 * decoding.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorAttestationResponseCompanion {

    public final KSerializer serializer() {
        return AuthenticatorAttestationResponseSerializer.INSTANCE;
    }
}
