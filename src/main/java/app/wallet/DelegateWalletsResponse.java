/*
 * Immutable response with two required parts, a requestId string and a
 * DelegateWalletsResponseData, built from a seen bitmask with one bit per decoded field.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class DelegateWalletsResponse implements WalletResponse {
   public static final DelegatedActionsConsentRequestCompanion Companion = new DelegatedActionsConsentRequestCompanion();
   public final String requestId;
   public final DelegateWalletsResponseData data;

   /**
    * seen needs bit 1 for requestId and bit 2 for data; for example, seen 1 gives 1 & 3 = 1, which
    * is not 3, so the missing field is reported and no object is built.
    */
   public DelegateWalletsResponse(int seen, String requestId, DelegateWalletsResponseData data) {
      // both required fields must have been decoded
      if (3 != (seen & 3)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, DelegatedActionsConsentSerializer.INSTANCE.getDescriptor());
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
      } else if (!(other instanceof DelegateWalletsResponse)) {
         return false;
      } else {
         DelegateWalletsResponse response = (DelegateWalletsResponse)other;
         // requestId is checked first; data is compared through its own equals only when the ids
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
      // Only data.success enters the hash, which keeps it consistent with equals; with success
      // true the term is Boolean.hashCode(true) = 1231, giving requestId.hashCode() * 31 + 1231.
      return this.requestId.hashCode() * 31 + Boolean.hashCode(this.data.success);
   }

   @Override
   public final String toString() {
      return "DelegateWalletsResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
   }
}
