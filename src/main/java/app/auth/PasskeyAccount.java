/*
 * Models a linked passkey credential with these fields: a required credentialId, five nullable
 * descriptive strings including the public key, an MFA enrolment flag, a required verifiedAt time
 * and two nullable Long timestamps. PasskeyAccountSerializer decodes the ten elements, marks each
 * arrival in a bit mask and passes the mask to the constructor, which rejects input missing any
 * element. equals, hashCode and toString all walk the fields in the same order as the serializer's
 * descriptor.
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyAccount implements LinkedAccount {
   public static final PasskeyAccountCompanion Companion;
   public final String credentialId;
   public final String authenticatorName;
   public final String createdWithBrowser;
   public final String createdWithOs;
   public final String createdWithDevice;
   public final String publicKey;
   public final boolean enrolledInMfa;
   public final long verifiedAt;
   public final Long firstVerifiedAt;
   public final Long latestVerifiedAt;

   /**
    * The mask has one bit per field in parameter order, from 1 for credentialId up to 512 for
    * latestVerifiedAt, and 1023 sets all ten. Example: input with no public_key leaves out 32, so
    * seen is 991, and 991 & 1023 is not 1023, which throws.
    */
   public PasskeyAccount(int seen, String credentialId, String authenticatorName, String createdWithBrowser, String createdWithOs, String createdWithDevice, String publicKey, boolean enrolledInMfa, long verifiedAt, Long firstVerifiedAt, Long latestVerifiedAt) {
      // Every required element must have been read.
      if (1023 != (seen & 1023)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1023, PasskeyAccountSerializer.INSTANCE.getDescriptor());
      }

      this.credentialId = credentialId;
      this.authenticatorName = authenticatorName;
      this.createdWithBrowser = createdWithBrowser;
      this.createdWithOs = createdWithOs;
      this.createdWithDevice = createdWithDevice;
      this.publicKey = publicKey;
      this.enrolledInMfa = enrolledInMfa;
      this.verifiedAt = verifiedAt;
      this.firstVerifiedAt = firstVerifiedAt;
      this.latestVerifiedAt = latestVerifiedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PasskeyAccount)) {
         return false;
      } else {
         PasskeyAccount account = (PasskeyAccount) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.credentialId, account.credentialId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authenticatorName, account.authenticatorName)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdWithBrowser, account.createdWithBrowser)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdWithOs, account.createdWithOs)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdWithDevice, account.createdWithDevice)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.publicKey, account.publicKey)) {
            return false;
         } else if (this.enrolledInMfa != account.enrolledInMfa) {
            return false;
         } else if (this.verifiedAt != account.verifiedAt) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.firstVerifiedAt, account.firstVerifiedAt)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.latestVerifiedAt, account.latestVerifiedAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // credentialId is hashed without a null check because the serializer fills it only from
      // decodeStringElement. Each nullable field contributes 0 when null.
      int result = this.credentialId.hashCode() * 31;
      String authenticatorName = this.authenticatorName;
      result = (result + (authenticatorName == null ? 0 : authenticatorName.hashCode())) * 31;
      String createdWithBrowser = this.createdWithBrowser;
      result = (result + (createdWithBrowser == null ? 0 : createdWithBrowser.hashCode())) * 31;
      String createdWithOs = this.createdWithOs;
      result = (result + (createdWithOs == null ? 0 : createdWithOs.hashCode())) * 31;
      String createdWithDevice = this.createdWithDevice;
      result = (result + (createdWithDevice == null ? 0 : createdWithDevice.hashCode())) * 31;
      String publicKey = this.publicKey;
      result = (result + (publicKey == null ? 0 : publicKey.hashCode())) * 31;
      // Boolean.hashCode gives 1231 for true and 1237 for false, and Long.hashCode folds the high
      // and low 32 bits together. The primitives therefore mix in like the other fields before
      // each multiply by 31.
      result = (Boolean.hashCode(this.enrolledInMfa) + result) * 31;
      result = (Long.hashCode(this.verifiedAt) + result) * 31;
      Long firstVerifiedAt = this.firstVerifiedAt;
      result = (result + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
      Long latestVerifiedAt = this.latestVerifiedAt;
      return result + (latestVerifiedAt == null ? 0 : latestVerifiedAt.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = format.ObjectFormatter.builderOf(
         "PasskeyAccount(credentialId=", this.credentialId, ", authenticatorName=", this.authenticatorName, ", createdWithBrowser="
      );
      // builderOf starts the text and appendAll extends the same builder. The literal labels
      // alternate with field values in declaration order, ending with the primitives and
      // timestamps appended below.
      format.ObjectFormatter.appendAll(builder, this.createdWithBrowser, ", createdWithOs=", this.createdWithOs, ", createdWithDevice=");
      format.ObjectFormatter.appendAll(builder, this.createdWithDevice, ", publicKey=", this.publicKey, ", enrolledInMfa=");
      return builder.append(this.enrolledInMfa).append(", verifiedAt=").append(this.verifiedAt)
         .append(", firstVerifiedAt=").append(this.firstVerifiedAt).append(", latestVerifiedAt=")
         .append(this.latestVerifiedAt).append(")").toString();
   }

   static {
      Companion = new PasskeyAccountCompanion();
   }
}
