/*
 * Abstract root of the Ethereum parameter types, tagged in JSON by the key "method"; its
 * serializer is made lazily and reached through the companion.
 */
package wallet.ethereum;

import app.rpc.ResourceFactory;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlin.LazyKt;

@Serializable
@JsonClassDiscriminator(discriminator = "method")
public abstract class EthereumParams {
    public static final EthereumParamsCompanion Companion = new EthereumParamsCompanion();
    // Created on first access through the companion's serializer().
    public static final Object lazySerializer;

    static {
        ResourceFactory resourceFactory = new ResourceFactory(8);
        // In PUBLICATION mode, racing threads may each run the factory, but every caller gets the
        // first value stored.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, resourceFactory);
    }
}
