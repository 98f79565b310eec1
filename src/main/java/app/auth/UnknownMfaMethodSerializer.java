/*
 * Converts an UnknownMfaMethod to and from a one-element kotlinx.serialization structure named
 * "unknown", whose only element is the string "type" at index 0. The static descriptor is shared
 * by both directions. Deserialize records which elements it read in a bitmask and passes that to
 * the constructor.
 */
package app.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UnknownMfaMethodSerializer implements GeneratedSerializer {
   public static final UnknownMfaMethodSerializer INSTANCE = new UnknownMfaMethodSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // INSTANCE is assigned before this block runs because static initializers execute in textual
      // order, so the descriptor gets a non-null serializer reference.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("unknown", INSTANCE, 1);
      pluginDescriptor.addElement("type", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Array positions follow descriptor element indices, so index 0 is the string serializer for
      // "type".
      return new KSerializer[]{StringSerializer.INSTANCE};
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
      UnknownMfaMethod unknownMethod = (UnknownMfaMethod) value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, unknownMethod.type);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Bit 0 is set once "type" has been decoded.
      int seen = 0;
      String type = null;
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
               type = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               keepReading = true;
               break;
            default:
               // Any index other than -1 or 0 goes to unknownField, and the method then returns
               // null.
               errors.SerializationErrors.unknownField(index);
               return null;
         }

         unknownIndex = keepReading;
      }

      composite.endStructure(descriptor);
      // For input with no "type" element, this receives type as null and seen as 0.
      return new UnknownMfaMethod(type, seen);
   }
}
