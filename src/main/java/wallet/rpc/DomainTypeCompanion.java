/*
 * Returns the singleton DomainTypeSerializer as the serializer for DomainType.
 */
package wallet.rpc;

public final class DomainTypeCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return DomainTypeSerializer.INSTANCE;
   }
}
