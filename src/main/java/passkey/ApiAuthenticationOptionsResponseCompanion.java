/*
 * Returns the shared serializer instance for ApiAuthenticationOptionsResponse values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticationOptionsResponseCompanion {
    public final KSerializer serializer() {
        return ApiAuthenticationOptionsResponseSerializer.INSTANCE;
    }
}
