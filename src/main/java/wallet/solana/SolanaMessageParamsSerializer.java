/*
 * Turns SolanaMessageParams into a one-element structure and back through kotlinx.serialization.
 * The static descriptor fixes element 0 as the required string data. serialize writes that
 * element. deserialize reads element indexes until the decoder reports the end, and records each
 * field read in a bitmask that the params class's checking constructor tests.
 */
package wallet.solana;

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
 * Serializer for SolanaMessageParams: 1 required string element(s), in this order: data.
 */
public final class SolanaMessageParamsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the instance already exists when the descriptor is built
     * with it; swapping the two would pass null.
     */
    public static final SolanaMessageParamsSerializer instance = new SolanaMessageParamsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignMessageRpcParams", instance, 1);
        generated.addElement("data", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Indexes follow the descriptor: slot 0 holds the serializer for data.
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
        SolanaMessageParams obj = (SolanaMessageParams) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, obj.data);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String data = null;
        int seen = 0;
        while (true) {
            // -1 means no elements remain. A repeated key just overwrites data and sets the same
            // bit again.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            if (index == 0) {
                data = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            // Any index other than 0 is handed to SerializationErrors.unknownField.
            SerializationErrors.unknownField(index);
            return null;
        }
        // The structure is closed before the object is built, so a missing data is reported only
        // after the whole body has been read.
        composite.endStructure(descriptor);
        return new SolanaMessageParams(seen, data);
    }
}
