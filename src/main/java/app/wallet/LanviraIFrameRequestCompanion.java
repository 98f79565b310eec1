/*
 * Builds a new request serializer around the given data serializer on each call; nothing is
 * cached.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class LanviraIFrameRequestCompanion {
   public final <T> KSerializer serializer(KSerializer dataSerializer) {
      return new LanviraIFrameRequestSerializer(dataSerializer);
   }
}
