/*
 * Converts SolanaSignTransactionData to and from a structure with the single required string
 * element signed_transaction. The descriptor, built once in the static block, fixes that element
 * at index 0. serialize writes it. deserialize reads indexes until the decoder reports the end,
 * stores the string and sets bit 1, then leaves the presence check to the data class constructor.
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
 * Serializer for SolanaSignTransactionData: 1 required string element(s), in this order: signed_transaction.
 */
public final class SolanaSignTransactionDataSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block so the descriptor is built with this instance rather than
     * null.
     */
    public static final SolanaSignTransactionDataSerializer instance = new SolanaSignTransactionDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignTransactionRpcResponseData", instance, 1);
        // The second argument, false, records the element as required, matching the mask 1 that
        // the data class checks.
        generated.addElement("signed_transaction", false);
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
        SolanaSignTransactionData obj = (SolanaSignTransactionData) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The only element is written unconditionally.
        composite.encodeStringElement(descriptor, 0, obj.signedTransaction);
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String signedTransaction = null;
        int seen = 0;
        while (true) {
            // -1 ends the loop. A repeated signed_transaction overwrites the string read before.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            if (index == 0) {
                signedTransaction = composite.decodeStringElement(descriptor, 0);
                seen |= 1;
                continue;
            }
            // Any other index is passed to SerializationErrors.unknownField.
            SerializationErrors.unknownField(index);
            return null;
        }
        composite.endStructure(descriptor);
        return new SolanaSignTransactionData(seen, signedTransaction);
    }
}
