/*
 * Reads and writes SignTypedDataV4RpcParams as a structure with one required element, typed_data,
 * and delegates that element to EthereumTypedDataV4Serializer. Serializing writes the payload at
 * index 0. Deserializing loops over element indices, keeps the payload and a presence bit, and
 * passes both to the mask constructor, which rejects input that lacks the key.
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

public final class SignTypedDataV4RpcParamsSerializer implements GeneratedSerializer {
    public static final SignTypedDataV4RpcParamsSerializer INSTANCE = new SignTypedDataV4RpcParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSignTypedDataV4RpcParams", INSTANCE, 1);
        // The wire name is typed_data, while the Java field is typedData. false makes the element
        // required.
        pluginGeneratedSerialDescriptor.addElement("typed_data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Holds one serializer per element, in index order; only index 0 exists here.
        return new KSerializer[]{EthereumTypedDataV4Serializer.INSTANCE};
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
        SignTypedDataV4RpcParams typedDataV4RpcParams = (SignTypedDataV4RpcParams) value;
        EthereumTypedDataV4 typedData = typedDataV4RpcParams.typedData;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, EthereumTypedDataV4Serializer.INSTANCE, typedData);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // An int used as a loop flag: any nonzero value keeps reading until DECODE_DONE (-1)
        // arrives.
        int decoding = 1;
        int seen = 0;
        EthereumTypedDataV4 typedData = null;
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
                // On a repeated key, the earlier payload is passed as previousValue and the new
                // result replaces it. Bit 0 is set either way.
                typedData = (EthereumTypedDataV4) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, EthereumTypedDataV4Serializer.INSTANCE, typedData);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // For an empty structure, seen stays 0 and the constructor throws MissingFieldException.
        return new SignTypedDataV4RpcParams(seen, typedData);
    }
}
