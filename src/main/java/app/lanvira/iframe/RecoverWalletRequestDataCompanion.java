/*
 * Returns the shared serializer singleton for RecoverWalletRequestData.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return RecoverWalletRequestDataSerializer.INSTANCE;
   }
}
