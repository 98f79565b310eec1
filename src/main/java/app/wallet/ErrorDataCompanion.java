/*
 * Hands out the single shared serializer for the iframe error data type.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class ErrorDataCompanion {
   public final KSerializer serializer() {
      return LanviraIFrameErrorDataSerializer.INSTANCE;
   }
}
