/*
 * Returns the shared EthereumParams serializer, creating it on the first call.
 */
package wallet.ethereum;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class EthereumParamsCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) EthereumParams.lazySerializer).getValue();
    }
}
