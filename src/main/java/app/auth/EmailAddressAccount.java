/*
 * Models a linked account keyed by one email address and built by EmailAddressSerializer from
 * decoded data. equals, hashCode and toString all read only emailAddress, so accounts with the
 * same address are interchangeable as map keys.
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class EmailAddressAccount implements LinkedAccount {
   public static final EmailAddressCompanion Companion;
   public final String emailAddress;

   /**
    * seen is the bit mask filled by the serializer's decode loop, where bit 1 marks the address
    * element. A mask of 0 fails the check below.
    */
   public EmailAddressAccount(String emailAddress, int seen) {
      // Every required element must have been read.
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, EmailAddressSerializer.INSTANCE.getDescriptor());
      }

      this.emailAddress = emailAddress;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmailAddressAccount)) {
         return false;
      } else {
         EmailAddressAccount account = (EmailAddressAccount) other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.emailAddress, account.emailAddress);
      }
   }

   @Override
   public final int hashCode() {
      return this.emailAddress.hashCode();
   }

   @Override
   public final String toString() {
      return format.ObjectFormatter.format("EmailAddressAccount(emailAddress=", this.emailAddress, ")");
   }

   static {
      Companion = new EmailAddressCompanion();
   }
}
