/*
 * Returns the singleton SendTransactionParamsSerializer as the serializer for
 * SendTransactionRpcParams.
 */
package wallet.rpc;

public final class SendTransactionParamsCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return SendTransactionParamsSerializer.INSTANCE;
   }
}
