/*
 * Encodes a SignRpcResponse as a structure with a single string element, "signature", and decodes
 * it back. deserialize reads element indices until -1, takes index 0 as the signature, and passes
 * it to the constructor along with a one-bit mask.
 */
package wallet.rpc;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SignRpcResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   public static final SignRpcResponseSerializer INSTANCE;
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // A single string serializer for index 0, the signature.
      return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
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
      SignRpcResponse response = (SignRpcResponse) value;
      kotlinx.serialization.descriptors.SerialDescriptor desc = SignRpcResponseSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      // This is the only element; endStructure then closes the object.
      composite.encodeStringElement(desc, 0, response.signature);
      composite.endStructure(desc);
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = SignRpcResponseSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      String signature = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         // -1 ends the object, and 0 is signature. Any other index goes to SerializationErrors.unknownField, and decoding
         // yields null.
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index == 0) {
               signature = composite.decodeStringElement(desc, 0);
               // Assignment is enough because there is one field: the mask is 1 when signature was
               // read and 0 if the object was empty.
               seen = 1;
               continue;
            }
            errors.SerializationErrors.unknownField(index);
            return null;
         }
         // Reached only when the index is -1, which ends the loop.
         reading = false;
      }

      composite.endStructure(desc);
      // This constructor takes signature first and the mask second, the reverse of the mask-first
      // order the other constructors here use.
      return new SignRpcResponse(signature, seen);
   }

   static {
      // INSTANCE must be set before the descriptor is built, since the descriptor constructor
      // receives it.
      INSTANCE = new SignRpcResponseSerializer();
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcResponse", INSTANCE, 1);
      generated.addElement("signature", false);
      descriptor = generated;
   }
}
