package wallet.rpc;

/**
 * Returns the shared DomainTypeSerializer instead of creating one per call.
 */
public final class DomainTypeCompanion {
   public final ib.a_2 serializer() {
      return DomainTypeSerializer.INSTANCE;
   }
}
