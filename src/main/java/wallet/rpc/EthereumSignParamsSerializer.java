/*
 * Encodes and decodes EthereumSignParams as a structure with one string element, "hash". serialize
 * writes the hash as element 0. deserialize reads element indexes until the decoder reports the
 * end, records in a bitmask whether hash arrived, and passes the hash and the mask to
 * EthereumSignParams' constructor. INSTANCE is the one serializer the companion returns.
 */
package wallet.rpc;

import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for EthereumSignParams: 1 required string element(s), in this order: hash.
 */
public final class EthereumSignParamsSerializer implements GeneratedSerializer {
    public static final EthereumSignParamsSerializer INSTANCE = new EthereumSignParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is declared above this block, so it is already set when the descriptor takes
        // it; false at addElement marks hash as required.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcParams", INSTANCE, 1);
        generated.addElement("hash", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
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
        EthereumSignParams obj = (EthereumSignParams) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, obj.hash);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String hash = null;
        int seen = 0;
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE: the input has no more elements.
            if (index == -1) {
                break;
            }
            if (index == 0) {
                hash = composite.decodeStringElement(descriptor, 0);
                // Bit 0 records that hash was read; input without a hash key leaves seen at 0 and
                // hash null.
                seen |= 1;
                continue;
            }
            // Any other index goes to SerializationErrors.unknownField, and decoding ends here
            // with no object.
            SerializationErrors.unknownField(index);
            return null;
        }
        composite.endStructure(descriptor);
        return new EthereumSignParams(hash, seen);
    }
}
