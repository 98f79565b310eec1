/*
 * Encodes and decodes the iframe error data as a structure with two required string elements, type
 * at index 0 and message at index 1. The static block creates the single INSTANCE before the
 * descriptor that references it. deserialize reads indexes in whatever order the input gives them,
 * ORs a bit into seen for each field, and passes seen to the data constructor, which rejects any
 * input missing a field.
 */
package app.wallet;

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

public final class LanviraIFrameErrorDataSerializer implements GeneratedSerializer {
   public static final LanviraIFrameErrorDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Both slots hold the same string serializer, one per element in index order.
      KSerializer[] serializers = new KSerializer[2];
      serializers[1] = serializers[0] = StringSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = LanviraIFrameErrorDataSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String type = null;
      boolean notDone = true;
      int seen = 0;
      String message = null;
      while (notDone) {
         // The loop ends when decodeElementIndex returns -1.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex != 0) {
               if (elementIndex == 1) {
                  // Index 1 is message; seen |= 2 keeps any bit already set for type.
                  message = beginStructure.decodeStringElement(descriptor, 1);
                  seen |= 2;
                  continue;
               }
               // Indexes other than 0 and 1 go to SerializationErrors.unknownField; if that call
               // returns, deserialize returns null.
               SerializationErrors.unknownField(elementIndex);
               return null;
            }
            // Index 0 is type; a repeated element overwrites the earlier value and leaves seen
            // unchanged.
            type = beginStructure.decodeStringElement(descriptor, 0);
            seen |= 1;
            continue;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // For example, input with message then type gives seen 2 | 1 = 3, which passes the
      // constructor's check regardless of order.
      return new LanviraIFrameErrorData(seen, type, message);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      LanviraIFrameErrorData value = (LanviraIFrameErrorData)obj;
      SerialDescriptor descriptor = LanviraIFrameErrorDataSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      // Elements are written in index order: type first, then message.
      beginStructure.encodeStringElement(descriptor, 0, value.type);
      beginStructure.encodeStringElement(descriptor, 1, value.message);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is assigned first because the descriptor constructor takes it.
      final LanviraIFrameErrorDataSerializer instance = new LanviraIFrameErrorDataSerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.LanviraIFrameErrorResponse.ErrorData", instance, 2);
      // false makes both elements required.
      pluginDescriptor.addElement("type", false);
      pluginDescriptor.addElement("message", false);
      descriptor = pluginDescriptor;
   }
}
