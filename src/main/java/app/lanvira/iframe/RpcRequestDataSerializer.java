/*
 * kotlinx.serialization serializer for RpcRequestData, a singleton INSTANCE whose descriptor lists
 * six required elements: four strings, the int hdWalletIndex and the polymorphic request. The
 * request element is always handled by RpcRequestData.childSerializers[5], so the sealed
 * subclasses listed there decide what this serializer accepts. serialize writes indices 0 to 5 in
 * order. deserialize switches on each index the decoder returns, records it in a bitmask and
 * passes everything to the checking constructor.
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
import app.rpc2.RpcRequestInfo;
import kotlinx.serialization.KSerializer;

public final class RpcRequestDataSerializer implements GeneratedSerializer {
   public static final RpcRequestDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RpcRequestDataSerializer serializer = new RpcRequestDataSerializer();
      INSTANCE = serializer;
      // Count 6 and the addElement order fix indices 0 to 5. chainType is index 3 here, after the
      // entropy pair, unlike its place in RpcRequestData's field order.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.RpcRequestData", serializer, 6);
      generated.addElement("accessToken", false);
      generated.addElement("entropyId", false);
      generated.addElement("entropyIdVerifier", false);
      generated.addElement("chainType", false);
      generated.addElement("hdWalletIndex", false);
      generated.addElement("request", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Reuses the sealed-class serializer from the data class so the descriptor's children and
      // the actual encoding share one instance.
      KSerializer requestSerializer = RpcRequestData.childSerializers[5];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, requestSerializer};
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
      RpcRequestData data = (RpcRequestData)value;
      SerialDescriptor descriptor = RpcRequestDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      KSerializer[] serializers = RpcRequestData.childSerializers;
      output.encodeStringElement(descriptor, 0, data.accessToken);
      output.encodeStringElement(descriptor, 1, data.entropyId);
      output.encodeStringElement(descriptor, 2, data.entropyIdVerifier);
      output.encodeStringElement(descriptor, 3, data.chainType);
      output.encodeIntElement(descriptor, 4, data.hdWalletIndex);
      // The request goes through the sealed-class serializer, which writes which of the registered
      // RpcRequestInfo subclasses it holds alongside its fields.
      output.encodeSerializableElement(descriptor, 5, serializers[5], data.request);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RpcRequestDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] serializers = RpcRequestData.childSerializers;
      // bit mask of the elements read so far
      int seen = 0;
      // 0 is only a placeholder for the primitive; whether the index was read is tracked by bit 16
      // of seen.
      int hdWalletIndex = 0;
      String accessToken = null;
      String entropyId = null;
      String entropyIdVerifier = null;
      String chainType = null;
      RpcRequestInfo request = null;
      boolean reading = true;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            accessToken = input.decodeStringElement(descriptor, 0);
            seen |= 1;
            break;
         case 1:
            entropyId = input.decodeStringElement(descriptor, 1);
            seen |= 2;
            break;
         case 2:
            entropyIdVerifier = input.decodeStringElement(descriptor, 2);
            seen |= 4;
            break;
         case 3:
            chainType = input.decodeStringElement(descriptor, 3);
            seen |= 8;
            break;
         case 4:
            hdWalletIndex = input.decodeIntElement(descriptor, 4);
            seen |= 16;
            break;
         case 5:
            // The previous request value is passed in and replaced. Bit 32 completes the full mask
            // 63 = 1+2+4+8+16+32.
            request = (RpcRequestInfo)input.decodeSerializableElement(descriptor, 5, serializers[5], request);
            seen |= 32;
            break;
         default:
            // Any index beyond 5 goes to SerializationErrors.unknownField; return null runs only
            // if that call returns.
            SerializationErrors.unknownField(index);
            return null;
         }
      }

      // The structure is closed before construction, so the constructor's mask check happens after
      // the decoder has consumed the structure.
      input.endStructure(descriptor);
      return new RpcRequestData(seen, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, request);
   }
}
