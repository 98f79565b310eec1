/*
 * kotlinx.serialization serializer for CreateEthereumWalletRequestData, a singleton INSTANCE with
 * a two-element descriptor: a required string and a nullable string. serialize writes accessToken,
 * then writes the address through the nullable path. deserialize gathers both by index into a
 * bitmask and hands them to the data class constructor that checks it.
 */
package app.lanvira.iframe;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class CreateEthereumWalletRequestDataSerializer implements GeneratedSerializer {
   public static final CreateEthereumWalletRequestDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      CreateEthereumWalletRequestDataSerializer serializer = new CreateEthereumWalletRequestDataSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.sdk.webview.CreateEthereumWalletRequestData", serializer, 2);
      generated.addElement("accessToken", false);
      // The address is still registered as non-optional; only its value may be null, so the
      // element must appear when decoding.
      generated.addElement("solanaAddress", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // getNullable wraps the string serializer so that element 1 accepts a null value; the order
      // matches the descriptor.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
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
      CreateEthereumWalletRequestData data = (CreateEthereumWalletRequestData)value;
      SerialDescriptor descriptor = CreateEthereumWalletRequestDataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      output.encodeStringElement(descriptor, 0, data.accessToken);
      // The nullable path lets the format write null for an absent address, which
      // encodeStringElement would not allow.
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, data.solanaAddress);
      output.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = CreateEthereumWalletRequestDataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // bit mask of the elements read so far
      int seen = 0;
      String accessToken = null;
      String solanaAddress = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  // Any index other than 0 or 1 goes to SerializationErrors.unknownField; return
                  // null is reached only if that call returns.
                  SerializationErrors.unknownField(index);
                  return null;
               }

               // The current solanaAddress is passed as the previous value. The result may be
               // null, and bit 2 is set either way.
               solanaAddress = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, solanaAddress);
               seen |= 2;
            } else {
               accessToken = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // The structure is closed before the constructor runs its mask check.
      input.endStructure(descriptor);
      return new CreateEthereumWalletRequestData(seen, accessToken, solanaAddress);
   }
}
