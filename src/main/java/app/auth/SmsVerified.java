/*
 * Records that SMS served as an MFA method at verifiedAt, a single long decoded by
 * SmsVerifiedSerializer. equals and hashCode use only that value, and toString labels it "Sms".
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class SmsVerified implements MfaMethod {
   public static final SmsVerifiedCompanion Companion = new SmsVerifiedCompanion();
   public final long verifiedAt;

   /**
    * The mask is the last argument, and bit 1 stands for verified_at, so a mask of 0 makes the
    * check below throw.
    */
   public SmsVerified(long verifiedAt, int seen) {
      // Every required element must have been read.
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SmsVerifiedSerializer.INSTANCE.getDescriptor());
      }

      this.verifiedAt = verifiedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmsVerified)) {
         return false;
      } else {
         SmsVerified smsVerified = (SmsVerified) other;
         return this.verifiedAt == smsVerified.verifiedAt;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.verifiedAt);
   }

   @Override
   public final String toString() {
      return format.ObjectFormatter.formatLong(this.verifiedAt, "Sms(verifiedAt=", ")");
   }
}
