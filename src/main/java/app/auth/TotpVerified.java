/*
 * Records a Totp MFA verification at verifiedAt, a single long decoded by TotpVerifiedSerializer.
 * equals and hashCode depend only on that value, and toString labels it "Totp".
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class TotpVerified implements MfaMethod {
   public static final TotpVerifiedCompanion Companion = new TotpVerifiedCompanion();
   public final long verifiedAt;

   /**
    * The mask is passed last, and bit 1 marks verified_at, so input that never carried the element
    * reaches this check with 0 and throws.
    */
   public TotpVerified(long verifiedAt, int seen) {
      // Every required element must have been read.
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, TotpVerifiedSerializer.INSTANCE.getDescriptor());
      }

      this.verifiedAt = verifiedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TotpVerified)) {
         return false;
      } else {
         TotpVerified totpVerified = (TotpVerified) other;
         return this.verifiedAt == totpVerified.verifiedAt;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.verifiedAt);
   }

   @Override
   public final String toString() {
      return format.ObjectFormatter.formatLong(this.verifiedAt, "Totp(verifiedAt=", ")");
   }
}
