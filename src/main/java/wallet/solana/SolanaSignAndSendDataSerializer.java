/*
 * Maps SolanaSignAndSendData to a two-element structure with the wire names signed_transaction and
 * hash, and back. The descriptor's element order gives the indexes used everywhere: 0 for
 * signed_transaction and 1 for hash, which are also bits 1 and 2 in the read mask. deserialize
 * accepts the elements in any order and fills both strings. It leaves the check for absent ones to
 * the data class's constructor.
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
 * Serializer for SolanaSignAndSendData: 2 required string element(s), in this order: signed_transaction, hash.
 */
public final class SolanaSignAndSendDataSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, which passes this instance to the descriptor.
     */
    public static final SolanaSignAndSendDataSerializer instance = new SolanaSignAndSendDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignAndSendTransactionRpcResponseData", instance, 2);
        // The order of these two calls fixes the element indexes. Any change here must be matched
        // in childSerializers, serialize and deserialize.
        generated.addElement("signed_transaction", false);
        generated.addElement("hash", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        SolanaSignAndSendData obj = (SolanaSignAndSendData) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Both elements are always written, since neither is optional in the descriptor.
        composite.encodeStringElement(descriptor, 0, obj.signedTransaction);
        composite.encodeStringElement(descriptor, 1, obj.hash);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String signedTransaction = null;
        String hash = null;
        int seen = 0;
        while (true) {
            // Returns -1 once the structure has no more elements. A key seen twice just replaces
            // the earlier string.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            if (index == 0) {
                signedTransaction = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            if (index == 1) {
                hash = composite.decodeStringElement(descriptor, 1);
                seen |= 2;
                continue;
            }
            // Any index other than 0 or 1 is passed to SerializationErrors.unknownField.
            SerializationErrors.unknownField(index);
            return null;
        }
        composite.endStructure(descriptor);
        return new SolanaSignAndSendData(seen, signedTransaction, hash);
    }
}
