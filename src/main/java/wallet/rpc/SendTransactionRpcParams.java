/*
 * Wraps one EthereumTransaction as the parameters of a send-transaction request. The one-argument
 * constructor is for direct use. The mask constructor is the decoding path from
 * SendTransactionParamsSerializer and throws a missing-field exception when bit 0 is clear.
 * Equality and hashing delegate to the transaction.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable
public final class SendTransactionRpcParams {
   public static final SendTransactionParamsCompanion Companion = new SendTransactionParamsCompanion();
   public final EthereumTransaction transaction;

   public SendTransactionRpcParams(EthereumTransaction transaction) {
      this.transaction = transaction;
   }

   // Bit 0 of seen marks that "transaction" was present while decoding.
   public SendTransactionRpcParams(int seen, EthereumTransaction transaction) {
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SendTransactionParamsSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.transaction = transaction;
   }

   @Override
   public final String toString() {
      return "WalletApiEthereumSendTransactionRpcParams(transaction=" + this.transaction + ")";
   }

   @Override
   public final int hashCode() {
      // Dereferences transaction, so a null passed to the one-argument constructor throws a
      // NullPointerException here.
      return this.transaction.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendTransactionRpcParams)) {
         return false;
      } else {
         SendTransactionRpcParams params = (SendTransactionRpcParams) other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.transaction, params.transaction);
      }
   }
}
