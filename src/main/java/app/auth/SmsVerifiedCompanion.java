/*
 * Returns the shared SmsVerifiedSerializer instance through SmsVerified.Companion.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class SmsVerifiedCompanion {
   public final KSerializer serializer() {
      return SmsVerifiedSerializer.INSTANCE;
   }
}
