/*
 * Converts RegistrationOptions objects to and from an eight-element structure whose first four
 * elements are required and last four optional. The descriptor built in the static block fixes
 * names and indices, and childSerializers lists one serializer per index. Both directions take the
 * list serializers from RegistrationOptions.childSerializers. Serialize always writes the required
 * elements, and writes optional ones only when they differ from their default or the encoder asks
 * for defaults. Deserialize reads elements in any order, builds a presence mask, and leaves
 * defaults and the required-element check to the masked RegistrationOptions constructor.
 */
package passkey;

import errors.SerializationErrors;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RegistrationOptionsSerializer implements GeneratedSerializer {
    public static final RegistrationOptionsSerializer INSTANCE = new RegistrationOptionsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 8 must equal the number of addElement calls, and index positions follow call
        // order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.auth.passkey.RegistrationOptions", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.addElement("challenge", false);
        pluginGeneratedSerialDescriptor.addElement("rp", false);
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.addElement("pubKeyCredParams", false);
        // true marks elements 4 to 7 as optional, so missing keys leave their mask bits clear
        // instead of failing.
        pluginGeneratedSerialDescriptor.addElement("timeout", true);
        pluginGeneratedSerialDescriptor.addElement("authenticatorSelection", true);
        pluginGeneratedSerialDescriptor.addElement("excludeCredentials", true);
        pluginGeneratedSerialDescriptor.addElement("attestation", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Reuses the list serializers at indices 3 and 6 rather than building new ones.
        KSerializer[] serializers = RegistrationOptions.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Optional elements get nullable wrappers because they may be written or read as explicit
        // null; required ones do not.
        return new KSerializer[]{stringSerializer, RelyingPartyInfoSerializer.INSTANCE, UserInfoSerializer.INSTANCE, serializers[3], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(AuthenticatorSelectionSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[6]), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RegistrationOptions registrationOptions = (RegistrationOptions) obj;
        // Throws NullPointerException on a null argument before output starts.
        registrationOptions.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The same shared array used in deserialize, so both directions handle the lists
        // identically.
        KSerializer[] serializers = RegistrationOptions.childSerializers;
        String challenge = registrationOptions.challenge;
        // Required elements 0 to 3 are written unconditionally and in index order.
        output.encodeStringElement(serialDescriptor, 0, challenge);
        output.encodeSerializableElement(serialDescriptor, 1, RelyingPartyInfoSerializer.INSTANCE, registrationOptions.rp);
        output.encodeSerializableElement(serialDescriptor, 2, UserInfoSerializer.INSTANCE, registrationOptions.user);
        output.encodeSerializableElement(serialDescriptor, 3, serializers[3], registrationOptions.pubKeyCredParams);
        // Optional elements holding their default are skipped unless the encoder asks for defaults
        Long timeout = registrationOptions.timeout;
        // A timeout of 60000 is omitted unless the encoder asks for defaults, and 30000 is written
        // as is. A null is written explicitly, so on decode it stays null instead of becoming
        // 60000.
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || timeout == null || timeout.longValue() != 60000L) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
        }
        AuthenticatorSelection authenticatorSelection = registrationOptions.authenticatorSelection;
        // The remaining optional elements default to null and are written only when non-null or
        // when defaults are requested.
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || authenticatorSelection != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, AuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
        }
        List excludeCredentials = registrationOptions.excludeCredentials;
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || excludeCredentials != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, serializers[6], excludeCredentials);
        }
        String attestation = registrationOptions.attestation;
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || attestation != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attestation);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Supplies the list serializers for elements 3 and 6, matching those used by serialize.
        KSerializer[] serializers = RegistrationOptions.childSerializers;
        // Mask value 1<<i is set when element i is read; for example, the required elements plus
        // excludeCredentials give 1|2|4|8|64 = 79.
        int seen = 0;
        String challenge = null;
        RelyingPartyInfo relyingParty = null;
        UserInfo userInfo = null;
        List pubKeyCredParams = null;
        // Stays null when the key is absent; the constructor then substitutes 60000 because bit 16
        // is clear.
        Long timeout = null;
        AuthenticatorSelection authenticatorSelection = null;
        List excludeCredentials = null;
        String attestation = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure marker.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    challenge = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    relyingParty = (RelyingPartyInfo) input.decodeSerializableElement(serialDescriptor, 1, RelyingPartyInfoSerializer.INSTANCE, relyingParty);
                    seen |= 2;
                    break;
                case 2:
                    userInfo = (UserInfo) input.decodeSerializableElement(serialDescriptor, 2, UserInfoSerializer.INSTANCE, userInfo);
                    seen |= 4;
                    break;
                case 3:
                    pubKeyCredParams = (List) input.decodeSerializableElement(serialDescriptor, 3, serializers[3], pubKeyCredParams);
                    seen |= 8;
                    break;
                case 4:
                    // An explicit null here still sets value 16, so the constructor keeps null
                    // rather than applying 60000.
                    timeout = (Long) input.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
                    seen |= 16;
                    break;
                case 5:
                    authenticatorSelection = (AuthenticatorSelection) input.decodeNullableSerializableElement(serialDescriptor, 5, AuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
                    seen |= 32;
                    break;
                case 6:
                    excludeCredentials = (List) input.decodeNullableSerializableElement(serialDescriptor, 6, serializers[6], excludeCredentials);
                    seen |= 64;
                    break;
                case 7:
                    attestation = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attestation);
                    seen |= 128;
                    break;
                default:
                    // Indices outside 0 to 7 go to SerializationErrors.unknownField; if that call
                    // returns, null is returned and the structure is left open.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Closes the structure only after the end marker, before the constructor checks the mask.
        input.endStructure(serialDescriptor);
        // The constructor throws MissingFieldException when seen & 15 is not 15; otherwise it
        // fills defaults for absent optional elements.
        return new RegistrationOptions(seen, challenge, relyingParty, userInfo, pubKeyCredParams, timeout, authenticatorSelection, excludeCredentials, attestation);
    }
}
