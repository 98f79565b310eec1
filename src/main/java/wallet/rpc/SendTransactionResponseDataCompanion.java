/*
 * Returns the singleton SendTransactionResponseDataSerializer as the serializer for
 * SendTransactionResponseData.
 */
package wallet.rpc;

public final class SendTransactionResponseDataCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return SendTransactionResponseDataSerializer.INSTANCE;
   }
}
