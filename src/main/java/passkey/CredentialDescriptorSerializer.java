/*
 * Converts CredentialDescriptor to and from a three-element structure: type and id as required
 * strings, and transports as an optional nullable list. The transports serializer comes from slot
 * 2 of CredentialDescriptor.childSerializers. Encoding writes transports only when it is non-null
 * or the format asks for defaults. Decoding builds a presence mask with bits 1, 2 and 4 and passes
 * it, with the raw values, to CredentialDescriptor's mask constructor.
 */
package passkey;

import java.util.List;
import errors.SerializationErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CredentialDescriptorSerializer implements GeneratedSerializer {
    public static final CredentialDescriptorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CredentialDescriptorSerializer credentialDescriptorSerializer = new CredentialDescriptorSerializer();
        INSTANCE = credentialDescriptorSerializer;
        // The order type, id, transports fixes the indexes 0 to 2 and the seen bits 1, 2 and 4.
        // Only transports is flagged optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.CredentialDescriptor", credentialDescriptorSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("transports", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // transports is wrapped with getNullable because its key may carry an explicit null, while
        // type and id use the plain StringSerializer.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(CredentialDescriptor.childSerializers[2])};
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
        CredentialDescriptor credentialDescriptor = (CredentialDescriptor) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = CredentialDescriptor.childSerializers;
        // type and id are written unconditionally, so both must be non-null.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, credentialDescriptor.type);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, credentialDescriptor.id);
        // transports defaults to null, so a null list is omitted unless the format requests
        // defaults. Decoding then leaves bit 4 clear.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || credentialDescriptor.transports != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, serializers[2], credentialDescriptor.transports);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = CredentialDescriptor.childSerializers;
        boolean reading = true;
        int seen = 0;
        String id = null;
        String type = null;
        List transports = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // The nested checks act as a switch on index: -1 stops the loop, 0 reads type, 1 reads
            // id, 2 reads transports, and anything else is an error.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // The list read so far is handed back to the decoder with the element,
                            // and bit 4 records that the key appeared even if its value is null.
                            transports = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], transports);
                            seen |= 4;
                        } else {
                            // An index outside 0 to 2 is reported through
                            // SerializationErrors.unknownField, and decoding returns null.
                            SerializationErrors.unknownField(index);
                            return null;
                        }
                    } else {
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Absent keys leave their values null. Checking the mask against the required bits is left
        // to the CredentialDescriptor constructor.
        return new CredentialDescriptor(seen, type, id, transports);
    }
}
