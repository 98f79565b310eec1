/*
 * Converts AppConfig to and from a structure with one nested element, embedded_wallet_config,
 * handing that element to EmbeddedWalletConfigSerializer in both directions. deserialize loops
 * over element indices until the decoder signals the end. It then passes the collected value and a
 * presence mask to AppConfig's constructor, which throws when the element never appeared.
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

public final class AppConfigSerializer implements GeneratedSerializer {
    public static final AppConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppConfigSerializer appConfigSerializer = new AppConfigSerializer();
        INSTANCE = appConfigSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.appconfig.AppConfig", appConfigSerializer, 1);
        // The serial name is snake case while the Java field is camel case, so the encoded key is
        // embedded_wallet_config. false makes it required.
        pluginGeneratedSerialDescriptor.addElement("embedded_wallet_config", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 matches the single element, so the nested serializer listed here is the same one
        // used by serialize and deserialize.
        return new KSerializer[]{EmbeddedWalletConfigSerializer.INSTANCE};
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
        AppConfig appConfig = (AppConfig) obj;
        // getClass() makes a null config fail with NullPointerException before the structure is
        // opened.
        appConfig.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, EmbeddedWalletConfigSerializer.INSTANCE, appConfig.embeddedWalletConfig);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        EmbeddedWalletConfig embeddedWalletConfig = null;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // What was decoded earlier is passed back as the previous value, so a repeated key
                // is decoded again with it. Setting the mask to 1 records that the element was
                // seen.
                embeddedWalletConfig = (EmbeddedWalletConfig) beginStructure.decodeSerializableElement(serialDescriptor, 0, EmbeddedWalletConfigSerializer.INSTANCE, embeddedWalletConfig);
                i = 1;
            } else {
                // Unknown indices are reported here, and null is returned instead of an AppConfig.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input holding the nested object gives i = 1 and a built AppConfig. An empty
        // object leaves i = 0 and ends in MissingFieldException.
        return new AppConfig(i, embeddedWalletConfig);
    }
}
