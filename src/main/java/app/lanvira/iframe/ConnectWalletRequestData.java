/*
 * Immutable request body holding an access token, a chain type, and an entropy id with its
 * verifier. One constructor builds it from WalletRequestParams for sending. The other takes a
 * presence bitmask, is called by ConnectWalletRequestDataSerializer after decoding, and rejects
 * the object unless all four elements were read. equals, hashCode and toString cover the four
 * fields in declaration order.
 */
package app.lanvira.iframe;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import format.ObjectFormatter;
import app.rpc.EntropyWalletDetails;
import wallet.WalletRequestParams;

@Serializable
public final class ConnectWalletRequestData {
   public static final ConnectWalletRequestDataCompanion Companion;
   public final String accessToken;
   public final String chainType;
   public final String entropyId;
   public final String entropyIdVerifier;

   static {
      Companion = new ConnectWalletRequestDataCompanion();
   }

   /**
    * Copies chainType from params and the id pair from params.entropyWalletDetails; a null params
    * or null details throws NullPointerException on the field read.
    */
   public ConnectWalletRequestData(String accessToken, WalletRequestParams params) {
      String chainType = params.chainType;
      EntropyWalletDetails details = params.entropyWalletDetails;
      String entropyId = details.entropyId;
      String entropyIdVerifier = details.entropyIdVerifier;
      this.accessToken = accessToken;
      this.chainType = chainType;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
   }

   public ConnectWalletRequestData(int seen, String accessToken, String chainType, String entropyId, String entropyIdVerifier) {
      // every element is required
      if(15 != (seen & 15)) {
         // Bits 1, 2, 4 and 8 stand for accessToken, chainType, entropyId and entropyIdVerifier.
         // For example, seen = 11 (binary 1011) lacks bit 4, so 11 & 15 != 15 and entropyId is
         // reported missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 15, ConnectWalletRequestDataSerializer.INSTANCE.getDescriptor());
         // Never reached after the throwing call; it only ends the branch so the final fields need
         // not be assigned on this path.
         throw null;
      }

      this.accessToken = accessToken;
      this.chainType = chainType;
      this.entropyId = entropyId;
      this.entropyIdVerifier = entropyIdVerifier;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(this == other) {
         same = true;
      } else {
         if(!(other instanceof ConnectWalletRequestData)) {
            return false;
         }

         ConnectWalletRequestData that = (ConnectWalletRequestData)other;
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

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Starts from accessToken's hash times 31 and folds in chainType and entropyId through
      // hashCombine, then adds entropyIdVerifier's hash. accessToken and entropyIdVerifier are
      // dereferenced directly, so either being null throws here.
      int partial = ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(this.accessToken.hashCode() * 31, 31, this.chainType), 31, this.entropyId);
      return this.entropyIdVerifier.hashCode() + partial;
   }

   @Override
   public final String toString() {
      return ObjectFormatter.finishPair(ObjectFormatter.builderOf("ConnectWalletRequestData(accessToken=", this.accessToken, ", chainType=", this.chainType, ", entropyId="), this.entropyId, ", entropyIdVerifier=", this.entropyIdVerifier, ")");
   }
}
