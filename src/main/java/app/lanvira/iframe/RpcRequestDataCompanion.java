package app.lanvira.iframe;

import serialization.KSerializer;

/**
 * Hands callers the single RpcRequestDataSerializer instance.
 */
public final class RpcRequestDataCompanion {
   public final KSerializer serializer() {
      return RpcRequestDataSerializer.INSTANCE;
   }
}
