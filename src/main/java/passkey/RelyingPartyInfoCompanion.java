/*
 * Returns the shared RelyingPartyInfoSerializer instance for RelyingPartyInfo.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class RelyingPartyInfoCompanion {
    public final KSerializer serializer() {
        return RelyingPartyInfoSerializer.INSTANCE;
    }
}
