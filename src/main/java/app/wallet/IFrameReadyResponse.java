/*
 * Immutable response that carries only a required requestId, built by IFrameReadySerializer from
 * the decoded element and a seen bitmask; equals, hashCode and toString depend on that field
 * alone.
 */
package app.wallet;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class IFrameReadyResponse implements WalletResponse {
   public static final IFrameReadyResponseCompanion Companion = new IFrameReadyResponseCompanion();
   public final String requestId;

   /**
    * Bit 1 of seen means requestId was decoded; with seen 0 the missing field is reported against
    * the serializer's descriptor and no object is built.
    */
   public IFrameReadyResponse(String requestId, int seen) {
      // the required field must have been decoded
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, IFrameReadySerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.requestId = requestId;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof IFrameReadyResponse)) {
         return false;
      } else {
         IFrameReadyResponse response = (IFrameReadyResponse)other;
         if (Intrinsics.areEqual(this.requestId, response.requestId)) {
            result = true;
         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on requestId directly, so a null requestId throws NullPointerException
      // here.
      return this.requestId.hashCode();
   }

   @Override
   public final String toString() {
      return ObjectFormatter.format("IFrameReadyResponse(requestId=", this.requestId, ")");
   }
}
