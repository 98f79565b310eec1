package app.wallet;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the single shared CreateAdditionalWalletResponseDataSerializer instance.
 */
public final class CreateAdditionalWalletResponseDataCompanion {
   public final KSerializer serializer() {
      return CreateAdditionalWalletResponseDataSerializer.INSTANCE;
   }
}
