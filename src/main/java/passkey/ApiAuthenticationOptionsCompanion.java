/*
 * Returns the single ApiAuthenticationOptionsSerializer instance for this type.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticationOptionsCompanion {
    public final KSerializer serializer() {
        return ApiAuthenticationOptionsSerializer.INSTANCE;
    }
}
