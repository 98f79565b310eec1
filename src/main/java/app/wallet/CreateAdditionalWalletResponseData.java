/*
 * Immutable value with one required string, address, built by
 * CreateAdditionalWalletResponseDataSerializer from the decoded element and a seen bitmask;
 * equality, hashing and the text form all rest on that one field.
 */
package app.wallet;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreateAdditionalWalletResponseData {
   public static final CreateAdditionalWalletResponseDataCompanion Companion = new CreateAdditionalWalletResponseDataCompanion();
   public final String address;

   /**
    * seen must have bit 1 set, meaning address was decoded; with seen 0 the missing field is
    * reported using the serializer's descriptor and construction stops.
    */
   public CreateAdditionalWalletResponseData(String address, int seen) {
      // the required field must have been decoded
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.address = address;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateAdditionalWalletResponseData)) {
         return false;
      } else {
         CreateAdditionalWalletResponseData data = (CreateAdditionalWalletResponseData)other;
         if (Intrinsics.areEqual(this.address, data.address)) {
            result = true;
         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on address directly, so a null address throws NullPointerException here.
      return this.address.hashCode();
   }

   @Override
   public final String toString() {
      return ObjectFormatter.format("CreateAdditionalWalletResponseData(address=", this.address, ")");
   }
}
