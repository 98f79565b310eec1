/*
 * Returns the single AuthenticatorSelectionSerializer instance for this type.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorSelectionCompanion {
    public final KSerializer serializer() {
        return AuthenticatorSelectionSerializer.INSTANCE;
    }
}
