/*
 * Returns the single CredentialDescriptorSerializer instance for this type.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class CredentialDescriptorCompanion {
    public final KSerializer serializer() {
        return CredentialDescriptorSerializer.INSTANCE;
    }
}
