/*
 * kotlinx.serialization serializer for CreateAdditionalWalletRequestData, a singleton INSTANCE
 * with one static descriptor of five required elements: four strings and the int hdWalletIndex at
 * index 4. serialize writes the elements in index order. deserialize loops over the indices the
 * decoder reports and keeps each value and a presence bitmask. It passes both to the data class
 * constructor that checks the mask.
 */
package app.lanvira.iframe;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import errors.SerializationErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletRequestDataSerializer implements GeneratedSerializer {
   public static final CreateAdditionalWalletRequestDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      CreateAdditionalWalletRequestDataSerializer serializer = new CreateAdditionalWalletRequestDataSerializer();
      INSTANCE = serializer;
      // Element count 5 must match the addElement calls below. Their order fixes indices 0 to 4,
      // which the encode and decode calls and childSerializers all use.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.CreateAdditionalWalletRequestData", serializer, 5);
      generated.addElement("accessToken", false);
      generated.addElement("chainType", false);
      generated.addElement("entropyId", false);
      generated.addElement("entropyIdVerifier", false);
      generated.addElement("hdWalletIndex", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // IntSerializer at position 4 matches hdWalletIndex; the array order must track the
      // descriptor.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE};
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
      CreateAdditionalWalletRequestData data = (CreateAdditionalWalletRequestData)value;
      SerialDescriptor descriptor = CreateAdditionalWalletRequestDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, data.accessToken);
      output.encodeStringElement(descriptor, 1, data.chainType);
      output.encodeStringElement(descriptor, 2, data.entropyId);
      output.encodeStringElement(descriptor, 3, data.entropyIdVerifier);
      // The int is written with encodeIntElement rather than as a nested serializable element.
      output.encodeIntElement(descriptor, 4, data.hdWalletIndex);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CreateAdditionalWalletRequestDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Starts at 0 because an int cannot be null; a missing index is caught by the mask, not by
      // this default.
      int hdWalletIndex = 0;
      // bit mask of the elements read so far
      int seen = 0;
      String accessToken = null;
      String chainType = null;
      String entropyId = null;
      String entropyIdVerifier = null;

      while(reading) {
         // -1 signals that the decoder has no more elements and ends the loop.
         int index = input.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index != 3) {
                        if(index != 4) {
                           // Indices outside 0 to 4 go to SerializationErrors.unknownField; the
                           // return null is reached only if that call returns.
                           SerializationErrors.unknownField(index);
                           return null;
                        }

                        hdWalletIndex = input.decodeIntElement(descriptor, 4);
                        // Bit 16 marks hdWalletIndex, so reading all five elements gives seen =
                        // 1+2+4+8+16 = 31, the value the constructor requires. A repeated element
                        // keeps its last value.
                        seen |= 16;
                     } else {
                        entropyIdVerifier = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                     }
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

      // The structure is closed before the object is built, so a missing-field failure happens
      // only after the decoder has consumed the whole structure.
      input.endStructure(descriptor);
      return new CreateAdditionalWalletRequestData(seen, accessToken, chainType, entropyId, entropyIdVerifier, hdWalletIndex);
   }
}
