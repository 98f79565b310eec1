/*
 * Converts EmbeddedWalletConfig to and from a structure with one element, mode. That element is
 * encoded and decoded through the WalletMode serializer kept at index 0 of
 * EmbeddedWalletConfig.serializers. deserialize gathers the mode and a presence mask until the
 * decoder reports the end, then calls the mask constructor, so input without mode ends in
 * MissingFieldException.
 */
package app.config;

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

public final class EmbeddedWalletConfigSerializer implements GeneratedSerializer {
    public static final EmbeddedWalletConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EmbeddedWalletConfigSerializer embeddedWalletConfigSerializer = new EmbeddedWalletConfigSerializer();
        INSTANCE = embeddedWalletConfigSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.appconfig.EmbeddedWalletConfig", embeddedWalletConfigSerializer, 1);
        // false marks mode as required; it is the only element, at index 0.
        pluginGeneratedSerialDescriptor.addElement("mode", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reads the shared array instead of asking WalletMode again, so this list and both
        // directions use the same serializer instance.
        return new KSerializer[]{EmbeddedWalletConfig.serializers[0]};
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
    public final void serialize(Encoder encoder, Object obj) {
        EmbeddedWalletConfig embeddedWalletConfig = (EmbeddedWalletConfig) obj;
        // getClass() makes a null config fail with NullPointerException before encoding starts.
        embeddedWalletConfig.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, EmbeddedWalletConfig.serializers[0], embeddedWalletConfig.mode);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Local handle on the static array for the loop; slot 0 is the mode serializer.
        KSerializer[] kSerializerArr = EmbeddedWalletConfig.serializers;
        boolean z = true;
        WalletMode walletMode = null;
        int i = 0;
        while (z) {
            // -1 ends the loop and 0 decodes mode. A second mode key is decoded with the first
            // value passed back as the previous one.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                walletMode = (WalletMode) beginStructure.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], walletMode);
                // Presence for the constructor: example, input with mode yields i = 1, and input
                // without it leaves i = 0 and throws.
                i = 1;
            } else {
                // Any other index is reported here, and the method returns null without building a
                // config.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new EmbeddedWalletConfig(i, walletMode);
    }
}
