/*
 * Gives callers the shared serializer singleton for ConnectWalletRequestData.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return ConnectWalletRequestDataSerializer.INSTANCE;
   }
}
