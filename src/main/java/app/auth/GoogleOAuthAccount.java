/*
 * Models an account linked through Google sign-in: subject and email as strings, plus a nullable
 * name and two nullable Integer timestamps. GoogleOAuthSerializer decodes the five elements and
 * records each arrival in a bit mask. It passes that mask here, so construction fails unless all
 * five elements were present, even those whose value is null. Equality compares all five fields in
 * declaration order using null-safe checks.
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class GoogleOAuthAccount implements LinkedAccount {
   public static final GoogleOAuthCompanion Companion;
   public final String subject;
   public final String email;
   public final String name;
   public final Integer firstVerifiedAt;
   public final Integer latestVerifiedAt;

   /**
    * Bits 1, 2, 4, 8 and 16 stand for subject, email, name, firstVerifiedAt and latestVerifiedAt,
    * and 31 sets all five. Example: input lacking name gives 1|2|8|16 = 27, and 27 & 31 = 27 is
    * not 31, so the missing-field exception is thrown.
    */
   public GoogleOAuthAccount(int seen, String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
      // Every required element must have been read.
      if (31 != (seen & 31)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, GoogleOAuthSerializer.INSTANCE.getDescriptor());
      }

      this.subject = subject;
      this.email = email;
      this.name = name;
      this.firstVerifiedAt = firstVerifiedAt;
      this.latestVerifiedAt = latestVerifiedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoogleOAuthAccount)) {
         return false;
      } else {
         GoogleOAuthAccount account = (GoogleOAuthAccount) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subject, account.subject)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.email, account.email)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, account.name)) {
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
      // subject and email are hashed without null checks because the serializer fills them only
      // through decodeStringElement. The three nullable fields below count as 0 when null, and
      // each step multiplies the running result by 31.
      int result = format.ObjectFormatter.hashCombine(this.subject.hashCode() * 31, 31, this.email);
      String name = this.name;
      result = (result + (name == null ? 0 : name.hashCode())) * 31;
      Integer firstVerifiedAt = this.firstVerifiedAt;
      result = (result + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
      Integer latestVerifiedAt = this.latestVerifiedAt;
      return result + (latestVerifiedAt == null ? 0 : latestVerifiedAt.hashCode());
   }

   @Override
   public final String toString() {
      return format.ObjectFormatter.builderOf("GoogleOAuthAccount(subject=", this.subject, ", email=", this.email, ", name=")
         .append(this.name)
         .append(", firstVerifiedAt=")
         .append(this.firstVerifiedAt)
         .append(", latestVerifiedAt=")
         .append(this.latestVerifiedAt)
         .append(")")
         .toString();
   }

   static {
      Companion = new GoogleOAuthCompanion();
   }
}
