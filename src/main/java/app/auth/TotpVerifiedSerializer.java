/*
 * Encodes and decodes TotpVerified as a structure named "totp" with one required long element,
 * "verified_at", at index 0, using a descriptor built once in the static block. serialize writes
 * that one element. deserialize reads indices until the end marker, sets the seen bit when the
 * value arrives and leaves the presence check to the TotpVerified constructor.
 */
package app.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TotpVerifiedSerializer implements GeneratedSerializer {
   public static final TotpVerifiedSerializer INSTANCE = new TotpVerifiedSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("totp", INSTANCE, 1);
      // The element is non-optional, so every decoded input must contain verified_at.
      pluginDescriptor.addElement("verified_at", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{LongSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TotpVerified totpVerified = (TotpVerified) value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeLongElement(descriptor, 0, totpVerified.verifiedAt);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen = 0;
      // This is a placeholder for the primitive. If verified_at never arrives, seen stays 0 and
      // the constructor throws before this 0 is kept.
      long verifiedAt = 0L;
      boolean unknownIndex = true;

      // Read elements until the decoder reports the end of the structure (-1).
      while (unknownIndex) {
         int index = composite.decodeElementIndex(descriptor);
         boolean keepReading;
         switch (index) {
            case -1:
               keepReading = false;
               break;
            case 0:
               // A second verified_at replaces the first, and OR-ing bit 1 again leaves seen at 1.
               verifiedAt = composite.decodeLongElement(descriptor, 0);
               seen |= 1;
               keepReading = true;
               break;
            default:
               // Any other index goes to unknownField, and no TotpVerified is returned.
               errors.SerializationErrors.unknownField(index);
               return null;
         }

         unknownIndex = keepReading;
      }

      composite.endStructure(descriptor);
      return new TotpVerified(verifiedAt, seen);
   }
}
