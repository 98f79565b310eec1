/*
 * Converts ConnectWalletResponse to and from a two-element structure: a string "id" at index 0 and
 * a nested "data" object at index 1, handled by ConnectWalletResponseDataSerializer. deserialize
 * records each element it reads in a two-bit mask and passes the mask with both values to the
 * ConnectWalletResponse constructor. serialize writes id and then data every time. The descriptor,
 * childSerializers and both methods must agree on these indices.
 */
package app.wallet;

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
import wallet.ethereum.DiscriminatorAnnotation;

/**
 * Serializes ConnectWalletResponse under the serial name "lanvira:wallets:connect". The sealed
 * success-response serializer matches on this name, so it must stay unique.
 */
public final class WalletsConnectRequestSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block because static initializers run in textual order; the block
     * passes this instance to the descriptor, which would otherwise receive null.
     */
    public static final WalletsConnectRequestSerializer INSTANCE = new WalletsConnectRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The capacity of 2 matches the two addElement calls that follow, which assign "id" index
        // 0 and "data" index 1.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("lanvira:wallets:connect", WalletsConnectRequestSerializer.INSTANCE, 2);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("data", false);
        // The sealed success-response serializer uses the same DiscriminatorAnnotation value.
        generatedDescriptor.pushClassAnnotation(new DiscriminatorAnnotation(2));
        descriptor = generatedDescriptor;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] childSerializers() {
        // The order follows the descriptor: StringSerializer for index 0 and the nested data
        // serializer for index 1.
        return new KSerializer[]{StringSerializer.INSTANCE, ConnectWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SerialDescriptor getDescriptor() {
        return WalletsConnectRequestSerializer.descriptor;
    }

    @Override
    public ConnectWalletResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WalletsConnectRequestSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int seenFields = 0;
        String requestId = null;
        ConnectWalletResponseData data = null;
        // Ends when decodeElementIndex returns -1, the library's DECODE_DONE value. Reading "id"
        // sets mask value 1, and reading "data" sets mask value 2, so a complete read yields 3.
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                reading = false;
            }
            else if(index == 0) {
                requestId = composite.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            }
            else if(index != 1) {
                SerializationErrors.unknownField(index);
                return null;
            }
            else {
                // If "data" repeats, the value decoded earlier is passed back as the previous
                // value; it is null on the first read.
                data = (ConnectWalletResponseData)composite.decodeSerializableElement(descriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, data);
                seenFields |= 2;
            }
        }

        composite.endStructure(descriptor);
        // Example: "data" alone yields seenFields 2 and a null requestId, and the mask is then
        // handed, value first, to the ConnectWalletResponse constructor.
        return new ConnectWalletResponse(seenFields, requestId, data);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of any other type fails this cast with ClassCastException.
        ConnectWalletResponse response = (ConnectWalletResponse)value;
        SerialDescriptor descriptor = WalletsConnectRequestSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, response.requestId);
        composite.encodeSerializableElement(descriptor, 1, ConnectWalletResponseDataSerializer.INSTANCE, response.data);
        composite.endStructure(descriptor);
    }
}
