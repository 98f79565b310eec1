/*
 * Encodes and decodes CreateEthereumWalletResponseData as a structure with one required string
 * element, address. The static block creates the single INSTANCE and then the descriptor that
 * references it. deserialize reads element indexes until the decoder's end marker, sets seen to 1
 * when address arrives, and passes the value and seen to the CreateEthereumWalletResponseData
 * constructor; serialize writes the one element back in the same position.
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

public final class CreateEthereumWalletResponseDataSerializer implements GeneratedSerializer {
   public static final CreateEthereumWalletResponseDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Index 0 here matches element 0, the string address.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CreateEthereumWalletResponseDataSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      String address = null;
      boolean notDone = true;
      int seen = 0;
      while (notDone) {
         // The loop ends when decodeElementIndex returns -1.
         int elementIndex = beginStructure.decodeElementIndex(descriptor);
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               // A second address element overwrites the first; seen stays 1.
               address = beginStructure.decodeStringElement(descriptor, 0);
               seen = 1;
               continue;
            }
            // Indexes other than 0 go to SerializationErrors.unknownField, and if that call
            // returns, deserialize returns null.
            SerializationErrors.unknownField(elementIndex);
            return null;
         }
         notDone = false;
      }

      beginStructure.endStructure(descriptor);
      // seen is 0 here whenever the input contained no address element.
      return new CreateEthereumWalletResponseData(address, seen);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      CreateEthereumWalletResponseData value = (CreateEthereumWalletResponseData)obj;
      SerialDescriptor descriptor = CreateEthereumWalletResponseDataSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, value.address);
      beginStructure.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is set before the descriptor is created because the descriptor constructor
      // receives it.
      final CreateEthereumWalletResponseDataSerializer instance = new CreateEthereumWalletResponseDataSerializer();
      INSTANCE = instance;
      final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.webview.CreateEthereumWalletResponseData", instance, 1);
      // false marks address as a required element.
      pluginDescriptor.addElement("address", false);
      descriptor = pluginDescriptor;
   }
}
