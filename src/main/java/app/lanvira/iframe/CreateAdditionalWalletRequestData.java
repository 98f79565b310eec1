/*
 * Immutable request body with the access token, chain type, entropy id and verifier, plus an
 * integer HD wallet index. CreateAdditionalWalletRequestDataSerializer uses the bitmask
 * constructor, which rejects the object unless all five elements were read. The plain constructor
 * takes the index first, before the strings. equals, hashCode and toString cover all five fields.
 */
package app.lanvira.iframe;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;

@Serializable
public final class CreateAdditionalWalletRequestData {
   public static final CreateAdditionalWalletRequestDataCompanion Companion;
   public final String accessToken;
   public final String chainType;
   public final String entropyId;
   public final String entropyIdVerifier;
   public final int hdWalletIndex;

   static {
      Companion = new CreateAdditionalWalletRequestDataCompanion();
   }

   public CreateAdditionalWalletRequestData(int seen, String accessToken, String chainType, String entropyId, String entropyIdVerifier, int hdWalletIndex) {
      // every element is required
      if(31 != (seen & 31)) {
         // Mask 31 covers bits 1 through 16 for the five elements in descriptor order; for
         // example, seen = 15 means hdWalletIndex (bit 16) was never read.
         PluginExceptionsKt.throwMissingFieldException(seen, 31, CreateAdditionalWalletRequestDataSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.accessToken = accessToken;
      this.chainType = chainType;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
      this.hdWalletIndex = hdWalletIndex;
   }

   /**
    * Differs from the decoding constructor only by arity. Here five arguments are taken with
    * hdWalletIndex first, so it must not be confused with the six-argument form whose leading int
    * is the presence mask.
    */
   public CreateAdditionalWalletRequestData(int hdWalletIndex, String accessToken, String chainType, String entropyId, String entropyIdVerifier) {
      this.accessToken = accessToken;
      this.chainType = chainType;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
      this.hdWalletIndex = hdWalletIndex;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else {
         if(!(other instanceof CreateAdditionalWalletRequestData)) {
            return false;
         }

         CreateAdditionalWalletRequestData that = (CreateAdditionalWalletRequestData)other;
         if(!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.chainType, that.chainType)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyId, that.entropyId)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.entropyIdVerifier, that.entropyIdVerifier)) {
            return false;
         }

         // hdWalletIndex is compared as a primitive int, while the strings go through
         // Intrinsics.areEqual, which accepts nulls on either side.
         if(this.hdWalletIndex != that.hdWalletIndex) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Nests hashCombine three times over chainType, entropyId and entropyIdVerifier after
      // accessToken's hash times 31, then adds Integer.hashCode of the index. A null accessToken
      // throws here.
      int partial = ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(this.accessToken.hashCode() * 31, 31, this.chainType), 31, this.entropyId), 31, this.entropyIdVerifier);
      return Integer.hashCode(this.hdWalletIndex) + partial;
   }

   @Override
   public final String toString() {
      StringBuilder builder = ObjectFormatter.builderOf("CreateAdditionalWalletRequestData(accessToken=", this.accessToken, ", chainType=", this.chainType, ", entropyId=");
      ObjectFormatter.appendAll(builder, this.entropyId, ", entropyIdVerifier=", this.entropyIdVerifier, ", hdWalletIndex=");
      return builder.append(this.hdWalletIndex).append(")").toString();
   }
}
