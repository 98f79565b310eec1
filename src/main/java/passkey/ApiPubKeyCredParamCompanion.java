/*
 * Returns the single ApiPubKeyCredParamSerializer instance for this type.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiPubKeyCredParamCompanion {
    public final KSerializer serializer() {
        return ApiPubKeyCredParamSerializer.INSTANCE;
    }
}
