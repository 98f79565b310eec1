/*
 * Returns the shared PasskeyAccountSerializer instance through PasskeyAccount.Companion.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class PasskeyAccountCompanion {
   public final KSerializer serializer() {
      return PasskeyAccountSerializer.INSTANCE;
   }
}
