/*
 * Returns the singleton SignRpcResponseSerializer as the serializer for SignRpcResponse.
 */
package wallet.rpc;

public final class SignRpcResponseCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return SignRpcResponseSerializer.INSTANCE;
   }
}
