/*
 * Returns the singleton QuantitySerializer as the serializer for Quantity.
 */
package wallet.rpc;

public final class QuantityCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return QuantitySerializer.INSTANCE;
   }
}
