/*
 * Holds the result of sending a transaction: an identifier, a hash and a chain id, all required.
 * Its only constructor takes a presence mask from SendTransactionResponseDataSerializer and throws
 * a missing-field exception unless all three fields were decoded. Equality and hashing cover all
 * three fields.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable
public final class SendTransactionResponseData {
   public static final SendTransactionResponseDataCompanion Companion = new SendTransactionResponseDataCompanion();
   public final String transactionId;
   public final String hash;
   public final Caip2ChainId caip2;

   // Bits 0 to 2 of seen mark which of the three fields were present while decoding.
   public SendTransactionResponseData(int seen, String transactionId, String hash, Caip2ChainId caip2) {
      // 7 is binary 111. For example, seen 5 (binary 101, hash missing) fails.
      if (7 != (seen & 7)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SendTransactionResponseDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.transactionId = transactionId;
      this.hash = hash;
      this.caip2 = caip2;
   }

   @Override
   public final String toString() {
      return "WalletApiEthereumSendTransactionRpcResponseData(transactionId=" + this.transactionId + ", hash=" + this.hash + ", caip2=" + this.caip2 + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.transactionId.hashCode();
      // Folds as (transactionId * 31 + hash) * 31 plus the hash of caip2.value, so caip2 and its
      // value must be non-null.
      result = (result * 31 + this.hash.hashCode()) * 31;
      return result + this.caip2.value.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SendTransactionResponseData)) {
         return false;
      } else {
         SendTransactionResponseData data = (SendTransactionResponseData) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.transactionId, data.transactionId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hash, data.hash)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.caip2, data.caip2);
         }
      }
   }
}
