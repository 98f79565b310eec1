/*
 * Encodes and decodes ConnectWalletResponseData as a structure with one required string element,
 * entropyId. The static block creates the single INSTANCE and then the shared descriptor.
 * deserialize reads element indexes until the decoder signals the end, records in seen whether
 * entropyId arrived, and leaves the presence check to the data constructor.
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

public final class ConnectWalletResponseDataSerializer implements GeneratedSerializer {
   public static final ConnectWalletResponseDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // One serializer per element, in element order: index 0 is the string entropyId.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ConnectWalletResponseDataSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String entropyId = null;
      boolean notDone = true;
      int seen = 0;
      while (notDone) {
         // decodeElementIndex returns -1 once the structure has no more elements, which ends the
         // loop.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // A repeated entropyId overwrites the earlier value; seen stays 1.
               entropyId = beginStructure.decodeStringElement(descriptor, 0);
               seen = 1;
               continue;
            }
            // Any index other than 0 is passed to SerializationErrors.unknownField, and if that
            // call returns, deserialize returns null.
            SerializationErrors.unknownField(elementIndex);
            return null;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // With no entropyId in the input, seen is still 0 and the constructor reports the missing
      // field.
      return new ConnectWalletResponseData(entropyId, seen);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      ConnectWalletResponseData value = (ConnectWalletResponseData)obj;
      SerialDescriptor descriptor = ConnectWalletResponseDataSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, value.entropyId);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is set before the descriptor is built because the descriptor constructor takes
      // the instance.
      final ConnectWalletResponseDataSerializer instance = new ConnectWalletResponseDataSerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.ConnectWalletResponseData", instance, 1);
      // false marks the element as not optional, so every encoded form must contain it.
      pluginDescriptor.addElement("entropyId", false);
      descriptor = pluginDescriptor;
   }
}
