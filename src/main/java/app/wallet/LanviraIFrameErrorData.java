/*
 * Immutable error payload with two required strings, type and message, built by its serializer
 * from the decoded elements and a seen bitmask with bit 1 for type and bit 2 for message.
 */
package app.wallet;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class LanviraIFrameErrorData {
   public static final ErrorDataCompanion Companion = new ErrorDataCompanion();
   public final String type;
   public final String message;

   /**
    * Both bits must be set; for example, input with only type gives seen 1, and 1 & 3 = 1 is not
    * 3, so the missing message is reported and no object is built.
    */
   public LanviraIFrameErrorData(int seen, String type, String message) {
      // both required fields must have been decoded
      if (3 != (seen & 3)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, LanviraIFrameErrorDataSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.type = type;
         this.message = message;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof LanviraIFrameErrorData)) {
         return false;
      } else {
         LanviraIFrameErrorData data = (LanviraIFrameErrorData)other;
         // type is compared first; message is checked only when the types match.
         if (!Intrinsics.areEqual(this.type, data.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.message, data.message)) {
            return false;
         } else {
            result = true;
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields as type.hashCode() * 31 + message.hashCode(); for example, hashes 1
      // and 2 give 33. A null field throws NullPointerException.
      return this.type.hashCode() * 31 + this.message.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label starts with ErrorData rather than the full class name.
      return ObjectFormatter.describePair("ErrorData(type=", this.type, ", message=", this.message, ")");
   }
}
