package app.lanvira.iframe;

import serialization.KSerializer;

/**
 * Hands callers the single CreateEthereumWalletRequestDataSerializer instance.
 */
public final class CreateEthereumWalletRequestDataCompanion {
   public final KSerializer serializer() {
      return CreateEthereumWalletRequestDataSerializer.INSTANCE;
   }
}
