/*
 * Hands out the single shared IFrameReadySerializer instance.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class IFrameReadyResponseCompanion {
   public final KSerializer serializer() {
      return IFrameReadySerializer.INSTANCE;
   }
}
