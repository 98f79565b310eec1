/*
 * Returns the shared TotpVerifiedSerializer instance through TotpVerified.Companion.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class TotpVerifiedCompanion {
   public final KSerializer serializer() {
      return TotpVerifiedSerializer.INSTANCE;
   }
}
