/*
 * Maps EthereumTransaction to and from a structure of eleven optional elements under snake_case
 * keys. The static block builds the descriptor from KEYS, and childSerializers gives each element
 * a nullable serializer in the same order. serialize and deserialize both walk the elements by
 * index: one through EthereumTransaction.values(), the other through a seen bitmask. INSTANCE is
 * the shared serializer.
 */
package wallet.rpc;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for EthereumTransaction: eleven optional, nullable elements; a null one is left out.
 */
public final class EthereumTransactionSerializer implements GeneratedSerializer {
    public static final EthereumTransactionSerializer INSTANCE = new EthereumTransactionSerializer();
    private static final SerialDescriptor descriptor;
    /**
     * Index i here is element i, bit i of seen and entry i of values(); reordering one list
     * without the others mixes fields up.
     */
    private static final String[] KEYS = {"from", "to", "nonce", "gas_limit", "gas_price", "data", "value", "chain_id", "type",
            "max_fee_per_gas", "max_priority_fee_per_gas"};

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumTransaction", INSTANCE, KEYS.length);
        for (String key : KEYS) {
            // true marks each element optional, so a missing key decodes without error and its
            // field stays null.
            generated.addElement(key, true);
        }
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer string = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer quantity = BuiltinSerializersKt.getNullable(QuantitySerializer.INSTANCE);
        // Index 8 (type) is a nullable Int. Indexes 0, 1 and 5 are nullable strings, and the rest
        // are nullable quantities.
        return new KSerializer[]{string, string, quantity, quantity, quantity, string, quantity, quantity,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), quantity, quantity};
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
        Object[] values = ((EthereumTransaction) value).values();
        KSerializer[] children = childSerializers();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        for (int i = 0; i < values.length; i++) {
            // A null field is left out unless the encoder asks for default values to be written;
            // with only from set, the output holds just "from".
            if (composite.shouldEncodeElementDefault(descriptor, i) || values[i] != null) {
                composite.encodeNullableSerializableElement(descriptor, i, children[i], values[i]);
            }
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] children = childSerializers();
        Object[] v = new Object[children.length];
        int seen = 0;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }
            // Indexes outside 0..10, other than the -1 end marker, are reported as unknown and
            // decoding returns no object.
            if (index < 0 || index >= children.length) {
                errors.SerializationErrors.unknownField(index);
                return null;
            }
            // The previous value is passed in for a repeated key. Each read sets bit index, so
            // input with from and chain_id ends with seen 1 | 128 = 129.
            v[index] = composite.decodeNullableSerializableElement(descriptor, index, children[index], v[index]);
            seen |= 1 << index;
        }
        composite.endStructure(descriptor);
        return new EthereumTransaction(seen, (String) v[0], (String) v[1], (Quantity) v[2], (Quantity) v[3], (Quantity) v[4],
                (String) v[5], (Quantity) v[6], (Quantity) v[7], (Integer) v[8], (Quantity) v[9], (Quantity) v[10]);
    }
}
