/*
 * Maps SendTransactionRpcParams to and from a structure with one element, "transaction", whose
 * content EthereumTransactionSerializer handles in both directions. The loop in deserialize
 * accepts only index 0 and stops at -1. It then passes the constructor a one-bit mask recording
 * whether transaction was read.
 */
package wallet.rpc;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SendTransactionParamsSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
   public static final SendTransactionParamsSerializer INSTANCE;
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

   @Override
   public final kotlinx.serialization.KSerializer[] childSerializers() {
      // One child serializer, matching the single element at index 0 in the descriptor.
      return new kotlinx.serialization.KSerializer[]{EthereumTransactionSerializer.INSTANCE};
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
      SendTransactionRpcParams params = (SendTransactionRpcParams) value;
      kotlinx.serialization.descriptors.SerialDescriptor desc = SendTransactionParamsSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
      // Nested encoding: EthereumTransactionSerializer writes the transaction's own fields inside
      // this structure.
      composite.encodeSerializableElement(desc, 0, EthereumTransactionSerializer.INSTANCE, params.transaction);
      composite.endStructure(desc);
   }

   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      kotlinx.serialization.descriptors.SerialDescriptor desc = SendTransactionParamsSerializer.descriptor;
      kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
      EthereumTransaction transaction = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index == 0) {
               transaction = (EthereumTransaction) composite.decodeSerializableElement(desc, 0, EthereumTransactionSerializer.INSTANCE, transaction);
               // There is only one field, so plain assignment gives the same mask as OR-ing would:
               // 1 when transaction was read, 0 for an empty object.
               seen = 1;
               continue;
            }
            // Unknown index: reported through SerializationErrors.unknownField, and decoding yields null.
            errors.SerializationErrors.unknownField(index);
            return null;
         }
         // Reached only on -1, the library's end-of-object index, which ends the loop.
         reading = false;
      }

      composite.endStructure(desc);
      return new SendTransactionRpcParams(seen, transaction);
   }

   static {
      // INSTANCE must exist before the descriptor is built, because the descriptor receives it as
      // its serializer.
      INSTANCE = new SendTransactionParamsSerializer();
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcParams", INSTANCE, 1);
      generated.addElement("transaction", false);
      descriptor = generated;
   }
}
