/*
 * Serializes SendTransactionResponseData as a three-element structure keyed "transaction_id",
 * "hash" and "caip2". The first two are plain strings and the third goes through
 * Caip2ChainIdSerializer. The descriptor's element order, childSerializers, the encode calls in
 * serialize and the index cases in deserialize all follow the same 0, 1, 2 sequence. Adding or
 * moving a field therefore means changing each of them together.
 */
package wallet.rpc;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SendTransactionResponseDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   public static final SendTransactionResponseDataSerializer INSTANCE;
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // Order matches the descriptor indices: transaction_id, hash, caip2.
      return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, Caip2ChainIdSerializer.INSTANCE};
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
      SendTransactionResponseData data = (SendTransactionResponseData) value;
      kotlinx.serialization.descriptors.SerialDescriptor desc = SendTransactionResponseDataSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeStringElement(desc, 0, data.transactionId);
      composite.encodeStringElement(desc, 1, data.hash);
      // The chain id is nested as its own value rather than as a string, so its encoded form is
      // whatever Caip2ChainIdSerializer writes.
      composite.encodeSerializableElement(desc, 2, Caip2ChainIdSerializer.INSTANCE, data.caip2);
      composite.endStructure(desc);
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = SendTransactionResponseDataSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      String transactionId = null;
      boolean reading = true;
      // Mask bits are 1 for transactionId, 2 for hash and 4 for caip2; a response carrying all
      // three gives 7, and one with only hash and caip2 gives 6.
      int seen = 0;
      String hash = null;
      Caip2ChainId caip2 = null;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
         // -1 means the decoder has no more elements for this object.
         case -1:
            reading = false;
            break;
         case 0:
            transactionId = composite.decodeStringElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            hash = composite.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2:
            // The caip2 decoded so far is passed as the previous value, in case the key repeats.
            caip2 = (Caip2ChainId) composite.decodeSerializableElement(desc, 2, Caip2ChainIdSerializer.INSTANCE, caip2);
            seen |= 4;
            break;
         default:
            // Unknown index: reported through SerializationErrors.unknownField, and decoding yields null.
            errors.SerializationErrors.unknownField(index);
            return null;
         }
      }

      composite.endStructure(desc);
      // Fields that never appeared stay null and are passed on together with the mask.
      return new SendTransactionResponseData(seen, transactionId, hash, caip2);
   }

   static {
      // Created before the descriptor, which takes INSTANCE as its owning serializer.
      INSTANCE = new SendTransactionResponseDataSerializer();
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcResponseData", INSTANCE, 3);
      generated.addElement("transaction_id", false);
      generated.addElement("hash", false);
      generated.addElement("caip2", false);
      descriptor = generated;
   }
}
