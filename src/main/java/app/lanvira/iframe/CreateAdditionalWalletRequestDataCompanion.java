package app.lanvira.iframe;

import serialization.KSerializer;

/**
 * Hands callers the single CreateAdditionalWalletRequestDataSerializer instance.
 */
public final class CreateAdditionalWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return CreateAdditionalWalletRequestDataSerializer.INSTANCE;
   }
}
