/*
 * Returns the shared serializer singleton for PubKeyCredParam values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PubKeyCredParamCompanion {
    public final KSerializer serializer() {
        return PubKeyCredParamSerializer.INSTANCE;
    }
}
