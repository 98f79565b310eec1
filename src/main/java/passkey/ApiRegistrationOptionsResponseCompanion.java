/*
 * Returns the shared serializer instance for ApiRegistrationOptionsResponse values to callers.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiRegistrationOptionsResponseCompanion {
    public final KSerializer serializer() {
        return ApiRegistrationOptionsResponseSerializer.INSTANCE;
    }
}
