/*
 * Reads and writes SignTransactionRpcParams as a structure with one required element, transaction,
 * and delegates that element to EthereumTransactionSerializer. Serializing unpacks the field and
 * writes it at index 0. Deserializing loops over element indices, keeps the field and a presence
 * bit, and hands both to the mask constructor, which rejects input that lacks the field.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SignTransactionRpcParamsSerializer implements GeneratedSerializer {

    public static final SignTransactionRpcParamsSerializer INSTANCE = new SignTransactionRpcParamsSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTransactionRpcParams", INSTANCE, 1);
        // false marks the element as required, which is why the mask constructor checks bit 0.
        pluginGeneratedSerialDescriptor.addElement("transaction", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one serializer per element, in index order; here that is only the transaction
        // serializer at index 0.
        return new KSerializer[]{EthereumTransactionSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SignTransactionRpcParams ethereumSignTransactionRpcParams = (SignTransactionRpcParams) value;
        EthereumTransaction ethereumTransaction = ethereumSignTransactionRpcParams.transaction;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, EthereumTransactionSerializer.INSTANCE, ethereumTransaction);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // An int used as a loop flag: any nonzero value keeps reading until DECODE_DONE (-1)
        // arrives.
        int decoding = 1;
        EthereumTransaction transaction = null;
        int seen = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // Any index other than 0 is passed to unknownField, and null is returned
                    // before endStructure is called.
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // A repeated transaction key is decoded again, with the earlier value passed as
                // previousValue. The last result is kept, and bit 0 is set either way.
                transaction = (EthereumTransaction) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, EthereumTransactionSerializer.INSTANCE, transaction);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // For an empty structure the loop ends at once, seen stays 0, and the constructor throws
        // MissingFieldException.
        return new SignTransactionRpcParams(seen, transaction);
    }
}
