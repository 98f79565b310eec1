/*
 * Encodes and decodes IFrameReadyResponse as a structure whose one required string element is
 * named id on the wire and stored as requestId. The static block builds the single INSTANCE, then
 * a descriptor that has a fixed serial name and carries a DiscriminatorAnnotation. deserialize
 * reads element indexes until the end marker, sets seen when id arrives, and leaves the presence
 * check to the response constructor.
 */
package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class IFrameReadySerializer implements GeneratedSerializer {
   public static final IFrameReadySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Index 0 of this array serves element 0, the id string.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = IFrameReadySerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String requestId = null;
      boolean notDone = true;
      int seen = 0;
      while (notDone) {
         // A return value of -1 means no elements remain and ends the loop.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // A repeated id overwrites the earlier value; seen stays 1.
               requestId = beginStructure.decodeStringElement(descriptor, 0);
               seen = 1;
               continue;
            }
            // An index other than 0 goes to SerializationErrors.unknownField; if that call
            // returns, deserialize returns null.
            SerializationErrors.unknownField(elementIndex);
            return null;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      return new IFrameReadyResponse(requestId, seen);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      IFrameReadyResponse value = (IFrameReadyResponse)obj;
      SerialDescriptor descriptor = IFrameReadySerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, value.requestId);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE must exist before the descriptor because the descriptor constructor takes it.
      final IFrameReadySerializer instance = new IFrameReadySerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("lanvira:iframe:ready", instance, 1);
      // The wire name is id even though the field is requestId; false makes the element required.
      pluginDescriptor.addElement("id", false);
      // Attaches a DiscriminatorAnnotation to the class descriptor so that format code reading
      // class annotations can find it.
      pluginDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
      descriptor = pluginDescriptor;
   }
}
