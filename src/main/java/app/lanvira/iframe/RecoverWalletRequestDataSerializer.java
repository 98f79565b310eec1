/*
 * kotlinx.serialization serializer for RecoverWalletRequestData, a singleton INSTANCE with a
 * three-element descriptor of required strings. serialize writes accessToken, entropyId and
 * entropyIdVerifier at indices 0 to 2. deserialize reads whatever indices the decoder yields and
 * tracks them in a bitmask. It passes the values and the mask to the data class's checking
 * constructor.
 */
package app.lanvira.iframe;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import errors.SerializationErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;

public final class RecoverWalletRequestDataSerializer implements GeneratedSerializer {
   public static final RecoverWalletRequestDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RecoverWalletRequestDataSerializer serializer = new RecoverWalletRequestDataSerializer();
      INSTANCE = serializer;
      // The element count 3 and the addElement order below set indices 0 to 2, which serialize,
      // deserialize and childSerializers all rely on.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.RecoverWalletRequestData", serializer, 3);
      generated.addElement("accessToken", false);
      generated.addElement("entropyId", false);
      generated.addElement("entropyIdVerifier", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One StringSerializer per descriptor element, in index order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RecoverWalletRequestData data = (RecoverWalletRequestData)value;
      SerialDescriptor descriptor = RecoverWalletRequestDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, data.accessToken);
      output.encodeStringElement(descriptor, 1, data.entropyId);
      output.encodeStringElement(descriptor, 2, data.entropyIdVerifier);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RecoverWalletRequestDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      String accessToken = null;
      String entropyId = null;
      String entropyIdVerifier = null;
      // bit mask of the elements read so far
      int seen = 0;

      while(reading) {
         // -1 means the decoder has no more elements and stops the loop.
         int index = input.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     // Indices outside 0 to 2 go to SerializationErrors.unknownField; the return
                     // null runs only if that call returns.
                     SerializationErrors.unknownField(index);
                     return null;
                  }

                  entropyIdVerifier = input.decodeStringElement(descriptor, 2);
                  // Bits 1, 2 and 4 add up to 7 once every element is read. Reading an element
                  // twice keeps the last value and leaves the mask unchanged.
                  seen |= 4;
               } else {
                  entropyId = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               accessToken = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Closing the structure before construction means a missing element is reported only after
      // the whole structure is consumed.
      input.endStructure(descriptor);
      return new RecoverWalletRequestData(seen, accessToken, entropyId, entropyIdVerifier);
   }
}
