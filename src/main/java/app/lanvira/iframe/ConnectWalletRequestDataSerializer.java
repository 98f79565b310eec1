/*
 * kotlinx.serialization serializer for ConnectWalletRequestData, kept as the singleton INSTANCE
 * with one static descriptor that lists four required string elements. serialize writes the
 * elements by index 0 to 3 in descriptor order. deserialize reads indices in whatever order the
 * decoder yields them and records each in a bitmask. It then hands the values and the mask to the
 * data class's checking constructor.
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

public final class ConnectWalletRequestDataSerializer implements GeneratedSerializer {
   public static final ConnectWalletRequestDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ConnectWalletRequestDataSerializer serializer = new ConnectWalletRequestDataSerializer();
      INSTANCE = serializer;
      // The serial name string and the element count 4 are what formats see. Indices 0 to 3 follow
      // the addElement order below, which serialize and deserialize hard-code, so any reordering
      // here must be matched there.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.ConnectWalletRequestData", serializer, 4);
      // false marks each element as not optional, so a decoded object that lacks it fails in the
      // data class constructor.
      generated.addElement("accessToken", false);
      generated.addElement("chainType", false);
      generated.addElement("entropyId", false);
      generated.addElement("entropyIdVerifier", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // One StringSerializer per element, in the same index order as the descriptor.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
      ConnectWalletRequestData data = (ConnectWalletRequestData)value;
      SerialDescriptor descriptor = ConnectWalletRequestDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, data.accessToken);
      output.encodeStringElement(descriptor, 1, data.chainType);
      output.encodeStringElement(descriptor, 2, data.entropyId);
      output.encodeStringElement(descriptor, 3, data.entropyIdVerifier);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ConnectWalletRequestDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // bit mask of the elements read so far
      int seen = 0;
      String accessToken = null;
      String chainType = null;
      String entropyId = null;
      String entropyIdVerifier = null;

      while(reading) {
         // decodeElementIndex returns -1 when the structure has no more elements, which ends the
         // loop.
         int index = input.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index != 3) {
                        // Any index outside 0 to 3 is reported through
                        // SerializationErrors.unknownField; the return null runs only if that call
                        // returns.
                        SerializationErrors.unknownField(index);
                        return null;
                     }

                     entropyIdVerifier = input.decodeStringElement(descriptor, 3);
                     // Each read ORs in its own bit, so a full read gives seen = 1|2|4|8 = 15. A
                     // repeated element overwrites the earlier value without changing the mask.
                     seen |= 8;
                  } else {
                     entropyId = input.decodeStringElement(descriptor, 2);
                     seen |= 4;
                  }
               } else {
                  chainType = input.decodeStringElement(descriptor, 1);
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

      // The structure is closed before the object is built, so a missing field is reported only
      // after the decoder has finished it.
      input.endStructure(descriptor);
      return new ConnectWalletRequestData(seen, accessToken, chainType, entropyId, entropyIdVerifier);
   }
}
