/*
 * Immutable request body with an access token, an entropy id and an entropy id verifier, and no
 * chain type. RecoverWalletRequestDataSerializer builds it through the mask constructor, which
 * fails unless all three elements were read. The plain constructor takes the values directly.
 * equals, hashCode and toString cover the three fields.
 */
package app.lanvira.iframe;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class RecoverWalletRequestData {
   public static final RecoverWalletRequestDataCompanion Companion;
   public final String accessToken;
   public final String entropyId;
   public final String entropyIdVerifier;

   static {
      Companion = new RecoverWalletRequestDataCompanion();
   }

   public RecoverWalletRequestData(int seen, String accessToken, String entropyId, String entropyIdVerifier) {
      // every element is required
      if(7 != (seen & 7)) {
         // Mask 7 covers bits 1, 2 and 4 for accessToken, entropyId and entropyIdVerifier. For
         // instance, seen = 5 lacks bit 2 and fails on entropyId.
         PluginExceptionsKt.throwMissingFieldException(seen, 7, RecoverWalletRequestDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.accessToken = accessToken;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
   }

   /**
    * Stores the three values as given, with no presence check; this is the path for requests built
    * in code rather than decoded.
    */
   public RecoverWalletRequestData(String accessToken, String entropyId, String entropyIdVerifier) {
      this.accessToken = accessToken;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else {
         if(!(other instanceof RecoverWalletRequestData)) {
            return false;
         }

         RecoverWalletRequestData that = (RecoverWalletRequestData)other;
         if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyId, that.entropyId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyIdVerifier, that.entropyIdVerifier)) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // accessToken's hash times 31 goes through hashCombine with entropyId, then
      // entropyIdVerifier's hash is added. A null accessToken or entropyIdVerifier throws here.
      int partial = ObjectFormatter.hashCombine(this.accessToken.hashCode() * 31, 31, this.entropyId);
      return this.entropyIdVerifier.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return ObjectFormatter.finish(ObjectFormatter.builderOf("RecoverWalletRequestData(accessToken=", this.accessToken, ", entropyId=", this.entropyId, ", entropyIdVerifier="), this.entropyIdVerifier, ")");
   }
}
