/*
 * kotlinx.serialization serializer for SendOtpResource, a one-field resource whose otpTypeApiPath
 * fills the {otpTypeApiPath}/init path template. A single descriptor, built once in the static
 * block, is shared by serialize, deserialize and getDescriptor, and childSerializers must list one
 * serializer per descriptor element in index order.
 */
package auth.session;

import app.wallet.api.ResourceAnnotation;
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

public final class SendOtpResourceSerializer implements GeneratedSerializer {
    public static final SendOtpResourceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SendOtpResourceSerializer sendOtpResourceSerializer = new SendOtpResourceSerializer();
        INSTANCE = sendOtpResourceSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.internal.SendOtpResource", sendOtpResourceSerializer, 1);
        // Registered as required (isOptional false) at index 0, the only index that serialize
        // writes and deserialize accepts.
        pluginDescriptor.addElement("otpTypeApiPath", false);
        // The placeholder in the path template spells the element name otpTypeApiPath.
        pluginDescriptor.pushClassAnnotation(new ResourceAnnotation("{otpTypeApiPath}/init", 1));
        descriptor = pluginDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a SendOtpResource.
        SendOtpResource resource = (SendOtpResource) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, resource.otpTypeApiPath);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String otpTypeApiPath = null;
        boolean reading = true;
        // bit mask of the elements that were read
        int seen = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's DECODE_DONE signal, which ends the loop once the input has no
            // more elements.
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 is passed to SerializationErrors.unknownField, and deserialize returns null.
                if (index != 0) {
                    errors.SerializationErrors.unknownField(index);
                    return null;
                }
                // A repeated element overwrites the earlier value and seen stays 1, so the last
                // occurrence wins.
                otpTypeApiPath = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If the element never appeared, otpTypeApiPath is null and seen is 0, and both are passed
        // to the constructor as they are.
        return new SendOtpResource(otpTypeApiPath, seen);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One entry, matching the single string element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
