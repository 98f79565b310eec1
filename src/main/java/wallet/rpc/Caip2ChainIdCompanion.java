/*
 * Hands out the single custom serializer named in Caip2ChainId's annotation.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;

public final class Caip2ChainIdCompanion {
  public final KSerializer serializer() {
    return Caip2ChainIdSerializer.INSTANCE;
  }
}
