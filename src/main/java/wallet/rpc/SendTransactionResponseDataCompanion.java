package wallet.rpc;

/**
 * Returns the shared SendTransactionResponseDataSerializer instead of creating one per call.
 */
public final class SendTransactionResponseDataCompanion {
   public final ib.a_2 serializer() {
      return SendTransactionResponseDataSerializer.INSTANCE;
   }
}
