package wallet.rpc;

/**
 * Returns the shared SendTransactionParamsSerializer instead of creating one per call.
 */
public final class SendTransactionParamsCompanion {
   public final ib.a_2 serializer() {
      return SendTransactionParamsSerializer.INSTANCE;
   }
}
