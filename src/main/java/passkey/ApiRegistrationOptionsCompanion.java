/*
 * Returns the shared ApiRegistrationOptionsSerializer instance for registration option values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiRegistrationOptionsCompanion {
    public final KSerializer serializer() {
        return ApiRegistrationOptionsSerializer.INSTANCE;
    }
}
