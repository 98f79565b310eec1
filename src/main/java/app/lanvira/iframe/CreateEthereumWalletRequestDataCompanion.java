/*
 * Returns the shared serializer singleton for CreateEthereumWalletRequestData.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class CreateEthereumWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return CreateEthereumWalletRequestDataSerializer.INSTANCE;
   }
}
