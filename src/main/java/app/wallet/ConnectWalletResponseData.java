/*
 * Immutable value with one required string, entropyId, built by
 * ConnectWalletResponseDataSerializer from a decoded element and a seen bitmask; equals, hashCode
 * and toString all depend on that single field.
 */
package app.wallet;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectWalletResponseData {
   public static final ConnectWalletResponseDataCompanion Companion = new ConnectWalletResponseDataCompanion();
   public final String entropyId;

   /**
    * seen has bit 1 set only when entropyId was decoded; with seen 0 the missing field is reported
    * against the serializer's descriptor and no object is built.
    */
   public ConnectWalletResponseData(String entropyId, int seen) {
      // the required field must have been decoded
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ConnectWalletResponseDataSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.entropyId = entropyId;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectWalletResponseData)) {
         return false;
      } else {
         ConnectWalletResponseData data = (ConnectWalletResponseData)other;
         if (Intrinsics.areEqual(this.entropyId, data.entropyId)) {
            result = true;
         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on entropyId directly, so a null entropyId throws NullPointerException
      // here.
      return this.entropyId.hashCode();
   }

   @Override
   public final String toString() {
      return ObjectFormatter.format("ConnectWalletResponseData(entropyId=", this.entropyId, ")");
   }
}
