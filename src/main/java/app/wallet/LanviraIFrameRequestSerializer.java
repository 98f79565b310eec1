/*
 * Encodes and decodes the generic iframe request as a structure of three required elements: id as
 * a string, event through the request type's shared child serializer at index 1, and data through
 * a serializer supplied per instance. Each instance builds its own descriptor. Decoded values and
 * a seen bitmask go to the request constructor, and serialize writes the elements back in index
 * order.
 */
package app.wallet;

import errors.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LanviraIFrameRequestSerializer implements GeneratedSerializer {
   private final SerialDescriptor descriptor;
   /**
    * Serializer for the request's data element; the same instance is used for decoding, encoding,
    * and the type-parameter list.
    */
   public final KSerializer dataSerializer;

   public LanviraIFrameRequestSerializer(KSerializer dataSerializer) {
      // The descriptor receives this serializer, so it is created inside the constructor rather
      // than shared statically.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameRequest", this, 3);
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("event", false);
      pluginDescriptor.addElement("data", false);
      this.descriptor = pluginDescriptor;
      this.dataSerializer = dataSerializer;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 1 of the request type's child serializer array handles event, so it matches element
      // index 1.
      KSerializer eventSerializer = LanviraIFrameRequest.$childSerializers[1];
      // The data element is wrapped as nullable here, matching the nullable encode and decode
      // calls.
      KSerializer nullableDataSerializer = BuiltinSerializersKt.getNullable(this.dataSerializer);
      return new KSerializer[]{StringSerializer.INSTANCE, eventSerializer, nullableDataSerializer};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return new KSerializer[]{this.dataSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // The same shared array supplies the event serializer for both decoding and encoding.
      KSerializer[] childSerializers = LanviraIFrameRequest.$childSerializers;
      String requestId = null;
      boolean notDone = true;
      int seen = 0;
      WebViewRequestType event = null;
      Object data = null;
      while (notDone) {
         // -1 marks the end of the structure and stops the loop.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex != 0) {
               if (elementIndex != 1) {
                  if (elementIndex == 2) {
                     // Passing the previous data value as the last argument lets a repeated data
                     // element be decoded with the earlier value available; seen |= 4 marks it
                     // present even when it decodes to null.
                     data = beginStructure.decodeNullableSerializableElement(descriptor, 2, this.dataSerializer, data);
                     seen |= 4;
                     continue;
                  }
                  // Indexes other than 0, 1 and 2 go to SerializationErrors.unknownField; if that
                  // call returns, deserialize returns null.
                  SerializationErrors.unknownField(elementIndex);
                  return null;
               }
               // Index 1 is event; seen |= 2 keeps the bits for the other elements.
               event = (WebViewRequestType)beginStructure.decodeSerializableElement(descriptor, 1, childSerializers[1], event);
               seen |= 2;
               continue;
            }
            requestId = beginStructure.decodeStringElement(descriptor, 0);
            seen |= 1;
            continue;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // seen is 7 when all three elements arrived, for example 1 | 2 | 4 after reading id, event
      // and data in any order.
      return new LanviraIFrameRequest<>(seen, requestId, event, data);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      LanviraIFrameRequest value = (LanviraIFrameRequest)obj;
      SerialDescriptor descriptor = this.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = LanviraIFrameRequest.$childSerializers;
      beginStructure.encodeStringElement(descriptor, 0, value.id);
      beginStructure.encodeSerializableElement(descriptor, 1, childSerializers[1], value.event);
      Object data = value.data;
      // data is written with the nullable encoder call, so a null data value is still encoded as
      // an element.
      beginStructure.encodeNullableSerializableElement(descriptor, 2, this.dataSerializer, data);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return this.descriptor;
   }
}
