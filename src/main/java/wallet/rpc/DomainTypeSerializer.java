/*
 * Encodes and decodes a DomainType as a two-element structure of strings, keyed "name" and "type",
 * through the kotlinx.serialization encoder and decoder APIs. The descriptor built once in the
 * static block fixes element indices 0 and 1. serialize, deserialize and childSerializers all rely
 * on those indices, so the three must keep the same order.
 */
package wallet.rpc;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DomainTypeSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   public static final DomainTypeSerializer INSTANCE;
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // One string serializer per element, in descriptor index order: index 0 is name and index 1
      // is type.
      return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
      DomainType domainType = (DomainType) value;
      kotlinx.serialization.descriptors.SerialDescriptor desc = DomainTypeSerializer.descriptor;
      // beginStructure and endStructure bracket the elements, which are written in index order
      // between them.
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, domainType.name);
      composite.encodeStringElement(desc, 1, domainType.type);
      composite.endStructure(desc);
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = DomainTypeSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      String name = null;
      String type = null;
      // Bit mask of decoded fields, passed to the DomainType constructor: bit 1 is name and bit 2
      // is type, so input with both keys yields 3 and input with only type yields 2.
      int seen = 0;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
         // -1 is the library's signal that the object has no more elements.
         case -1:
            reading = false;
            break;
         case 0:
            name = composite.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            type = composite.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         default:
            // Unknown index: reported through SerializationErrors.unknownField, and decoding yields null.
            errors.SerializationErrors.unknownField(index);
            return null;
         }
      }

      composite.endStructure(desc);
      return new DomainType(seen, name, type);
   }

   static {
      // INSTANCE is created first because the descriptor constructor takes it; reversing the two
      // steps would hand the descriptor null.
      INSTANCE = new DomainTypeSerializer();
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.EthereumTypedDataV4.DomainType", INSTANCE, 2);
      generated.addElement("name", false);
      generated.addElement("type", false);
      descriptor = generated;
   }
}
