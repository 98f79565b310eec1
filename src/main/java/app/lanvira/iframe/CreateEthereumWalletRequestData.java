/*
 * Immutable request body pairing a required access token with a Solana address that may be null.
 * CreateEthereumWalletRequestDataSerializer uses the mask constructor, which still needs both
 * elements present even when the address is null. equals, hashCode and toString cover both fields.
 */
package app.lanvira.iframe;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class CreateEthereumWalletRequestData {
   public static final CreateEthereumWalletRequestDataCompanion Companion;
   public final String accessToken;
   public final String solanaAddress;

   static {
      Companion = new CreateEthereumWalletRequestDataCompanion();
   }

   public CreateEthereumWalletRequestData(int seen, String accessToken, String solanaAddress) {
      // every element is required
      if(3 != (seen & 3)) {
         // Mask 3 is bit 1 for accessToken and bit 2 for solanaAddress. A payload with only
         // accessToken gives seen = 1 and fails, while an explicit null address still sets bit 2.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, CreateEthereumWalletRequestDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.accessToken = accessToken;
      this.solanaAddress = solanaAddress;
   }

   public CreateEthereumWalletRequestData(String accessToken, String solanaAddress) {
      this.accessToken = accessToken;
      this.solanaAddress = solanaAddress;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else {
         if(!(other instanceof CreateEthereumWalletRequestData)) {
            return false;
         }

         CreateEthereumWalletRequestData that = (CreateEthereumWalletRequestData)other;
         if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.solanaAddress, that.solanaAddress)) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      int accessTokenHash = this.accessToken.hashCode();
      String address = this.solanaAddress;
      int addressHash;
      // solanaAddress is the only field checked for null and hashes to 0 when absent; accessToken
      // is dereferenced directly.
      if(address != null) {
         addressHash = address.hashCode();
      } else {
         addressHash = 0;
      }

      // Example: with an accessToken hash h and a null address, the result is h * 31.
      return accessTokenHash * 31 + addressHash;
   }

   @Override
   public final String toString() {
      return ObjectFormatter.describePair("CreateEthereumWalletRequestData(accessToken=", this.accessToken, ", solanaAddress=", this.solanaAddress, ")");
   }
}
