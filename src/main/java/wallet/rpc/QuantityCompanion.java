package wallet.rpc;

/**
 * Returns the shared QuantitySerializer instead of creating one per call.
 */
public final class QuantityCompanion {
   public final ib.a_2 serializer() {
      return QuantitySerializer.INSTANCE;
   }
}
