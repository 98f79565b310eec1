/*
 * Returns the shared EmailAddressSerializer instance through EmailAddressAccount.Companion.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class EmailAddressCompanion {
   public final KSerializer serializer() {
      return EmailAddressSerializer.INSTANCE;
   }
}
