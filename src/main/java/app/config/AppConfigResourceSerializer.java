/*
 * Converts AppConfigResource to and from a structure with one string element, appId, and tags its
 * descriptor with a ResourceAnnotation holding the template apps/{appId}. The singleton and its
 * descriptor are built together when the class initializes. serialize writes the element between
 * beginStructure and endStructure. deserialize reads element indices until the decoder reports the
 * end, then passes the value and a presence mask to the resource's constructor.
 */
package app.config;

import app.wallet.api.ResourceAnnotation;

import errors.SerializationErrors;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AppConfigResourceSerializer implements GeneratedSerializer {
    public static final AppConfigResourceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppConfigResourceSerializer appConfigResourceSerializer = new AppConfigResourceSerializer();
        INSTANCE = appConfigResourceSerializer;
        // The first argument is the serial name stored in the descriptor, and the last argument
        // sizes it for exactly one element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.appconfig.RealAppConfigRepository.AppConfigResource", appConfigResourceSerializer, 1);
        // false marks appId as required, so decoded input without it makes the constructor throw.
        pluginGeneratedSerialDescriptor.addElement("appId", false);
        // The annotation travels with the descriptor, so any code reading descriptor annotations
        // sees the apps/{appId} template.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ResourceAnnotation("apps/{appId}", 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer per element, in element order: index 0 is the string serializer for
        // appId.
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
    public final void serialize(Encoder encoder, Object obj) {
        AppConfigResource appConfigResource = (AppConfigResource) obj;
        // getClass() makes a null value fail with NullPointerException before anything is written.
        appConfigResource.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, appConfigResource.appId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        String str = null;
        int i = 0;
        while (z) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop, and 0 is appId. A repeated
            // appId overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                // Records presence for the constructor: if the key never appears, i stays 0 and
                // construction throws MissingFieldException.
                i = 1;
            } else {
                // Any index other than -1 or 0 is reported here, and deserialize returns null
                // without building a resource.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new AppConfigResource(str, i);
    }
}
