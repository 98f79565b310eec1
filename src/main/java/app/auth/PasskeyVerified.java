/*
 * Records that a passkey served as an MFA method at verifiedAt, a single long built by
 * PasskeyVerifiedSerializer. equals and hashCode use that value alone, so two records with the
 * same time are equal.
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyVerified implements MfaMethod {
   public static final PasskeyVerifiedCompanion Companion = new PasskeyVerifiedCompanion();
   public final long verifiedAt;

   /**
    * seen comes last here. Its only bit, 1, marks verified_at, so a mask of 0 fails the check
    * below.
    */
   public PasskeyVerified(long verifiedAt, int seen) {
      // Every required element must have been read.
      if (1 != (seen & 1)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, PasskeyVerifiedSerializer.INSTANCE.getDescriptor());
      }

      this.verifiedAt = verifiedAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PasskeyVerified)) {
         return false;
      } else {
         PasskeyVerified passkeyVerified = (PasskeyVerified) other;
         return this.verifiedAt == passkeyVerified.verifiedAt;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.verifiedAt);
   }

   @Override
   public final String toString() {
      return format.ObjectFormatter.formatLong(this.verifiedAt, "Passkey(verifiedAt=", ")");
   }
}
