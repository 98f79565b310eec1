/*
 * Immutable error response with three required parts: a requestId string, the WebViewRequestType
 * event it refers to, and the error data. It is built from a seen bitmask with bit 1 for
 * requestId, bit 2 for event and bit 4 for error, and its equals and hashCode combine all three
 * fields.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LanviraIFrameErrorResponse {
   public static final LanviraIFrameErrorResponseCompanion Companion = new LanviraIFrameErrorResponseCompanion();
   /**
    * Indexed by element position: only slot 1, the event, holds a serializer, and slots 0 and 2
    * are null.
    */
   public static final KSerializer[] eventSerializers = new KSerializer[]{null, WebViewRequestType.Companion.serializer(), null};
   public final String requestId;
   public final WebViewRequestType event;
   public final LanviraIFrameErrorData error;

   /**
    * All three bits must be present; for example, seen 5, with requestId and error but no event,
    * gives 5 & 7 = 5, which is not 7, so the missing field is reported.
    */
   public LanviraIFrameErrorResponse(int seen, String requestId, WebViewRequestType event, LanviraIFrameErrorData error) {
      // all three required fields must have been decoded
      if (7 != (seen & 7)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, LanviraIFrameErrorResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.requestId = requestId;
         this.event = event;
         this.error = error;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof LanviraIFrameErrorResponse)) {
         return false;
      } else {
         LanviraIFrameErrorResponse response = (LanviraIFrameErrorResponse)other;
         if (!Intrinsics.areEqual(this.requestId, response.requestId)) {
            return false;
         } else if (this.event != response.event) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, response.error)) {
            return false;
         } else {
            result = true;
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026. A null field throws
      // NullPointerException.
      return (this.requestId.hashCode() * 31 + this.event.hashCode()) * 31 + this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "LanviraIFrameErrorResponse(requestId=" + this.requestId + ", event=" + this.event + ", error=" + this.error + ")";
   }
}
