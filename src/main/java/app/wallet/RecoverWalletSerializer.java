/*
 * Encodes and decodes RecoverWalletResponse as a structure of two required elements: a string
 * named id on the wire and stored as requestId, and a nested data structure handled by
 * RecoverWalletResponseDataSerializer. The static block builds the single INSTANCE, then a
 * descriptor with a fixed serial name and a DiscriminatorAnnotation. deserialize collects both
 * elements in any order, ORs a bit into seen for each, and the response constructor rejects input
 * that lacks either one.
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

public final class RecoverWalletSerializer implements GeneratedSerializer {
   public static final RecoverWalletSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Order matches the element indexes: the string id at 0 and the nested data serializer at 1.
      return new KSerializer[]{StringSerializer.INSTANCE, RecoverWalletResponseDataSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RecoverWalletSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String requestId = null;
      boolean notDone = true;
      int seen = 0;
      RecoverWalletResponseData data = null;
      while (notDone) {
         // The loop stops when decodeElementIndex returns -1.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex != 0) {
               if (elementIndex == 1) {
                  // The previous data value is passed in, so a repeated data element is decoded
                  // with the earlier value available; seen |= 2 keeps the id bit.
                  data = (RecoverWalletResponseData)beginStructure.decodeSerializableElement(descriptor, 1, RecoverWalletResponseDataSerializer.INSTANCE, data);
                  seen |= 2;
                  continue;
               }
               // Indexes other than 0 and 1 go to SerializationErrors.unknownField; if that call
               // returns, deserialize returns null.
               SerializationErrors.unknownField(elementIndex);
               return null;
            }
            // Index 0 is the id; a repeated id overwrites the earlier value.
            requestId = beginStructure.decodeStringElement(descriptor, 0);
            seen |= 1;
            continue;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // For example, reading data and then id gives seen 2 | 1 = 3, which passes the constructor's
      // check.
      return new RecoverWalletResponse(seen, requestId, data);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      RecoverWalletResponse value = (RecoverWalletResponse)obj;
      SerialDescriptor descriptor = RecoverWalletSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, value.requestId);
      // The nested data is written through the same shared serializer used for decoding, so both
      // directions share one layout.
      beginStructure.encodeSerializableElement(descriptor, 1, RecoverWalletResponseDataSerializer.INSTANCE, value.data);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE must exist before the descriptor, which takes it as an argument.
      final RecoverWalletSerializer instance = new RecoverWalletSerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("lanvira:wallets:recover", instance, 2);
      // The wire names are id and data; false makes both required.
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("data", false);
      // Attaches a DiscriminatorAnnotation to the class descriptor for format code that reads
      // class annotations.
      pluginDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
      descriptor = pluginDescriptor;
   }
}
