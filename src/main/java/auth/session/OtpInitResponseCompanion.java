/*
 * Returns the single OtpInitResponseSerializer instance for OtpInitResponse.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class OtpInitResponseCompanion {
    public final KSerializer serializer() { return OtpInitResponseSerializer.INSTANCE; }
}
