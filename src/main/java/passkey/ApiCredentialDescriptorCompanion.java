/*
 * Returns the shared serializer singleton for ApiCredentialDescriptor values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiCredentialDescriptorCompanion {
    public final KSerializer serializer() {
        return ApiCredentialDescriptorSerializer.INSTANCE;
    }
}
