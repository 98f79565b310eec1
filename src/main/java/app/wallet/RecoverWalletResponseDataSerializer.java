/*
 * Encodes and decodes RecoverWalletResponseData as a structure with one required string element,
 * entropyId. The static block builds the single INSTANCE before the descriptor that references it.
 * deserialize reads element indexes until the decoder's end marker, sets seen when entropyId
 * arrives, and passes the value and seen to the RecoverWalletResponseData constructor;
 * RecoverWalletSerializer uses this instance for the nested data element.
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

public final class RecoverWalletResponseDataSerializer implements GeneratedSerializer {
   public static final RecoverWalletResponseDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Index 0 corresponds to element 0, the string entropyId.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RecoverWalletResponseDataSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String entropyId = null;
      boolean notDone = true;
      int seen = 0;
      while (notDone) {
         // -1 from decodeElementIndex ends the loop.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // A repeated entropyId overwrites the earlier value; seen stays 1.
               entropyId = beginStructure.decodeStringElement(descriptor, 0);
               seen = 1;
               continue;
            }
            // Any index other than 0 goes to SerializationErrors.unknownField; if that call
            // returns, deserialize returns null.
            SerializationErrors.unknownField(elementIndex);
            return null;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // seen is still 0 here when the input had no entropyId.
      return new RecoverWalletResponseData(entropyId, seen);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      RecoverWalletResponseData value = (RecoverWalletResponseData)obj;
      SerialDescriptor descriptor = RecoverWalletResponseDataSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, value.entropyId);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is set first because the descriptor constructor takes the instance.
      final RecoverWalletResponseDataSerializer instance = new RecoverWalletResponseDataSerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.RecoverWalletResponseData", instance, 1);
      // false marks entropyId as required.
      pluginDescriptor.addElement("entropyId", false);
      descriptor = pluginDescriptor;
   }
}
