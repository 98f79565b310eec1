/*
 * kotlinx.serialization serializer for TransferOtherUser. It handles two optional nullable strings
 * and an optional nullable map taken from TransferOtherUser.childSerializers. The INSTANCE and
 * descriptor are built together at class load. serialize writes only the elements that are
 * present, unless the encoder asks for defaults. deserialize gathers the elements and a presence
 * mask and passes both to the TransferOtherUser constructor.
 */
package app.network;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.SerializationErrors;

import java.util.Map;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TransferOtherUserSerializer implements GeneratedSerializer {
    public static final TransferOtherUserSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        TransferOtherUserSerializer transferOtherUserSerializer = new TransferOtherUserSerializer();
        INSTANCE = transferOtherUserSerializer;
        // The arguments are the serial name, this serializer and an element count of 3, which must
        // match the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.network.TransferOtherUser", transferOtherUserSerializer, 3);
        // Element order: embeddedWalletAddress 0, farcasterEmbeddedAddress 1, oAuthUserInfo 2;
        // each is marked optional with true.
        pluginGeneratedSerialDescriptor.addElement("embeddedWalletAddress", true);
        pluginGeneratedSerialDescriptor.addElement("farcasterEmbeddedAddress", true);
        pluginGeneratedSerialDescriptor.addElement("oAuthUserInfo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] kSerializerArr = TransferOtherUser.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 wraps TransferOtherUser.childSerializers[2], the map serializer, as nullable;
        // the null slots 0 and 1 of that array are not read here.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(kSerializerArr[2])};
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.KSerializer
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        TransferOtherUser value = (TransferOtherUser) obj;
        // Throws NullPointerException for a null value before any structure is opened.
        value.getClass();
        Map map = value.oAuthUserInfo;
        String str = value.farcasterEmbeddedAddress;
        String str2 = value.embeddedWalletAddress;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] kSerializerArr = TransferOtherUser.childSerializers;
        // Each element is written only when it is non-null or the encoder asks for defaults. A
        // user with only a map therefore yields just the oAuthUserInfo key.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || map != null) {
            // The map element uses the unwrapped serializer from the array; null is never reached
            // here unless defaults are forced, and then encodeNullableSerializableElement writes
            // the null itself.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, kSerializerArr[2], map);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        kotlinx.serialization.KSerializer[] kSerializerArr = TransferOtherUser.childSerializers;
        boolean z = true;
        // i collects presence bits 1, 2 and 4 for indices 0, 1 and 2.
        int i = 0;
        String str = null;
        String str2 = null;
        Map map = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the end marker and stops the loop; otherwise the index chooses which field to
            // fill.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex == 2) {
                            // The previous map is passed in so the decoder can combine values if
                            // the key appears again; bit 4 is set even for a null map.
                            map = (Map) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, kSerializerArr[2], map);
                            i |= 4;
                        } else {
                            // An index outside 0 to 2 is not in the descriptor; after
                            // SerializationErrors.unknownField is called, the method returns null.
                            SerializationErrors.unknownField(decodeElementIndex);
                            return null;
                        }
                    } else {
                        // Here str2 holds farcasterEmbeddedAddress and str holds
                        // embeddedWalletAddress, the reverse of the local names used in serialize.
                        str2 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    }
                } else {
                    str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input with only embeddedWalletAddress gives mask 1, so the constructor keeps
        // str and sets the other two fields to null.
        return new TransferOtherUser(i, str, str2, map);
    }
}
