/*
 * Encodes PhoneNumberAccount as a one-element structure. Its serial name "phone" is the tag that
 * the linked-account sealed serializer in LanviraUserResponse uses to pick this type. Decoding
 * reads the single string element and passes its presence bit to the constructor, which rejects
 * input where the element is absent.
 */
package app.auth;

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

public final class PhoneNumberAccountSerializer implements GeneratedSerializer {
    public static final PhoneNumberAccountSerializer INSTANCE = new PhoneNumberAccountSerializer();
    private static final SerialDescriptor descriptor;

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
    public final void serialize(Encoder encoder, Object obj) {
        PhoneNumberAccount value = (PhoneNumberAccount) obj;
        SerialDescriptor descriptor1 = descriptor;
        // The wire key is "phoneNumber", as registered in the descriptor below, whereas the
        // Telegram and Twitter records use snake-case keys.
        CompositeEncoder device = encoder.beginStructure(descriptor1);
        device.encodeStringElement(descriptor1, 0, value.phoneNumber);
        device.endStructure(descriptor1);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor1 = descriptor;
        CompositeDecoder device = decoder.beginStructure(descriptor1);
        String phoneNumber = null;
        int reading = 1;
        int seen = 0;
        // reading is an int flag: 1 keeps the loop going, and it becomes 0 once the end marker -1
        // arrives.
        while (reading != 0) {
            int index = device.decodeElementIndex(descriptor1);
            if (index != -1) {
                if (index == 0) {
                    phoneNumber = device.decodeStringElement(descriptor1, 0);
                    // The bit is assigned rather than or-ed, since there is only one. A repeated
                    // key just sets it again and overwrites phoneNumber.
                    seen = 1;
                    continue;
                }
                // Any index other than 0 or -1 goes to SerializationErrors.unknownField, and null
                // is returned without endStructure.
                SerializationErrors.unknownField(index);
                return null;
            }
            reading = 0;
        }
        device.endStructure(descriptor1);
        return new PhoneNumberAccount(phoneNumber, seen);
    }

    static {
        // The element count of 1 must match the single addElement call that follows.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("phone", INSTANCE, 1);
        generated.addElement("phoneNumber", false);
        descriptor = generated;
    }
}
