/*
 * Converts an EthereumTypedDataV4 to and from a four-element structure. Domain and message are
 * kept as raw JSON elements, types goes through the serializer at index 1 of
 * EthereumTypedDataV4.serializers, and primaryType is a string. The static block builds the
 * descriptor, whose element order (domain 0, types 1, message 2, primary_type 3) matches the
 * encode calls in serialize and the index cases in deserialize. deserialize takes elements in
 * whatever order the input supplies them and records each one in a bit mask handed to the
 * constructor.
 */
package wallet.rpc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EthereumTypedDataV4Serializer implements kotlinx.serialization.internal.GeneratedSerializer {
   public static final EthereumTypedDataV4Serializer INSTANCE;
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // The same entry of the shared serializers array is used for types in serialize and
      // deserialize, so all three methods stay in agreement.
      kotlinx.serialization.KSerializer typesSerializer = EthereumTypedDataV4.serializers[1];
      return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.json.JsonElementSerializer.INSTANCE, typesSerializer, kotlinx.serialization.json.JsonElementSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
      EthereumTypedDataV4 typedData = (EthereumTypedDataV4) value;
      kotlinx.serialization.descriptors.SerialDescriptor desc = EthereumTypedDataV4Serializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      kotlinx.serialization.KSerializer[] serializers = EthereumTypedDataV4.serializers;
      kotlinx.serialization.json.JsonElementSerializer objectSerializer = kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
      // Domain and message are written as JsonElement values, so their inner structure passes
      // through as JSON rather than being mapped to Java types.
      composite.encodeSerializableElement(desc, 0, objectSerializer, typedData.domain);
      composite.encodeSerializableElement(desc, 1, serializers[1], typedData.types);
      composite.encodeSerializableElement(desc, 2, objectSerializer, typedData.message);
      // Written under the key "primary_type", the name registered in the descriptor.
      composite.encodeStringElement(desc, 3, typedData.primaryType);
      composite.endStructure(desc);
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = EthereumTypedDataV4Serializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      kotlinx.serialization.KSerializer[] serializers = EthereumTypedDataV4.serializers;
      // Mask bits are 1 for domain, 2 for types, 4 for message and 8 for primaryType; all four
      // present gives 15, and input lacking message gives 11.
      int seen = 0;
      kotlinx.serialization.json.JsonElement domain = null;
      Map types = null;
      kotlinx.serialization.json.JsonElement message = null;
      String primaryType = null;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            // The value decoded so far is passed as the previous value, which the decoder may use
            // if the same key appears again.
            domain = (kotlinx.serialization.json.JsonElement) composite.decodeSerializableElement(desc, 0, kotlinx.serialization.json.JsonElementSerializer.INSTANCE, domain);
            seen |= 1;
            break;
         case 1:
            types = (Map) composite.decodeSerializableElement(desc, 1, serializers[1], types);
            seen |= 2;
            break;
         case 2:
            message = (kotlinx.serialization.json.JsonElement) composite.decodeSerializableElement(desc, 2, kotlinx.serialization.json.JsonElementSerializer.INSTANCE, message);
            seen |= 4;
            break;
         case 3:
            primaryType = composite.decodeStringElement(desc, 3);
            seen |= 8;
            break;
         default:
            // Unknown index: reported through SerializationErrors.unknownField, and decoding yields null.
            errors.SerializationErrors.unknownField(index);
            return null;
         }
      }

      composite.endStructure(desc);
      return new EthereumTypedDataV4(seen, domain, types, message, primaryType);
   }

   static {
      INSTANCE = new EthereumTypedDataV4Serializer();
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.EthereumTypedDataV4", INSTANCE, 4);
      generated.addElement("domain", false);
      generated.addElement("types", false);
      generated.addElement("message", false);
      generated.addElement("primary_type", false);
      // Lets "primary_type" also be read from the "primaryType" key.
      JsonNamesAnnotation alternativeNames = new JsonNamesAnnotation(new String[]{"primaryType"});
      // pushAnnotation attaches to the most recently added element, so this call has to stay right
      // after addElement("primary_type").
      generated.pushAnnotation(alternativeNames);
      descriptor = generated;
   }
}
