/*
 * Returns the shared serializer singleton for CreateAdditionalWalletRequestData.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
   }
}
