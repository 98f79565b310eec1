/*
 * Immutable response with a required requestId and a RecoverWalletResponseData, built by
 * RecoverWalletSerializer from a seen bitmask with bit 1 for requestId and bit 2 for data.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RecoverWalletResponse implements WalletResponse {
   public static final RecoverWalletResponseCompanion Companion = new RecoverWalletResponseCompanion();
   public final String requestId;
   public final RecoverWalletResponseData data;

   /**
    * seen must contain both bits; for example, seen 2, with data but no id, gives 2 & 3 = 2, which
    * is not 3, so the missing field is reported and no object is built.
    */
   public RecoverWalletResponse(int seen, String requestId, RecoverWalletResponseData data) {
      // both required fields must have been decoded
      if (3 != (seen & 3)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, RecoverWalletSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.requestId = requestId;
         this.data = data;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof RecoverWalletResponse)) {
         return false;
      } else {
         RecoverWalletResponse response = (RecoverWalletResponse)other;
         // requestId is compared first; data is checked through its own equals only when the ids
         // match.
         if (!Intrinsics.areEqual(this.requestId, response.requestId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else {
            result = true;
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes requestId and the nested data.entropyId, so a null data or entropyId throws
      // NullPointerException; for example, hashes 4 and 5 give 4 * 31 + 5 = 129.
      return this.requestId.hashCode() * 31 + this.data.entropyId.hashCode();
   }

   @Override
   public final String toString() {
      return "RecoverWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
   }
}
