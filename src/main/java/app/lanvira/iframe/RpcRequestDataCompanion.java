/*
 * Returns the shared serializer singleton for RpcRequestData.
 */
package app.lanvira.iframe;

import kotlinx.serialization.KSerializer;

public final class RpcRequestDataCompanion {
   public final KSerializer serializer() {
      return RpcRequestDataSerializer.INSTANCE;
   }
}
