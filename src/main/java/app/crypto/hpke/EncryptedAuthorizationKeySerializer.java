/*
 * Converts EncryptedAuthorizationKey to and from any kotlinx.serialization format as a structure
 * of three string elements keyed encryption_type, encapsulated_key and ciphertext. One shared
 * INSTANCE holds the descriptor built in the static block. serialize writes the elements in index
 * order. deserialize accepts them in whatever order the decoder reports, records each one in a bit
 * mask and passes that mask to the model's constructor, which rejects incomplete input.
 */
package app.crypto.hpke;

import errors.SerializationErrors;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EncryptedAuthorizationKeySerializer implements GeneratedSerializer {
    public static final EncryptedAuthorizationKeySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EncryptedAuthorizationKeySerializer encryptedAuthorizationKeySerializer = new EncryptedAuthorizationKeySerializer();
        INSTANCE = encryptedAuthorizationKeySerializer;
        // Element indexes follow the addElement order, 0 to 2, and both serialize and deserialize
        // address fields by these indexes. Passing false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.nativesigner.EncryptedAuthorizationKey", encryptedAuthorizationKeySerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("encryption_type", false);
        pluginGeneratedSerialDescriptor.addElement("encapsulated_key", false);
        pluginGeneratedSerialDescriptor.addElement("ciphertext", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EncryptedAuthorizationKey obj = (EncryptedAuthorizationKey) value;
        // getClass() throws NullPointerException for a null value before any structure is begun on
        // the encoder.
        obj.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, obj.encryptionType);
        output.encodeStringElement(serialDesc, 1, obj.encapsulatedKey);
        output.encodeStringElement(serialDesc, 2, obj.ciphertext);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer per element, in descriptor order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int mask = 0;
        String encryptionType = null;
        String encapsulatedKey = null;
        String ciphertext = null;
        boolean reading = true;
        // Loops until decodeElementIndex returns -1, the end-of-structure value. A repeated key
        // overwrites the earlier value and sets the same bit again, so duplicates do not cause a
        // failure.
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                encryptionType = input.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (index == 1) {
                encapsulatedKey = input.decodeStringElement(serialDesc, 1);
                mask |= 2;
            } else if (index == 2) {
                ciphertext = input.decodeStringElement(serialDesc, 2);
                mask |= 4;
            } else {
                // Any index outside 0 to 2 goes to SerializationErrors.unknownField. If that call
                // returns, deserialize returns null.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        // endStructure runs before the constructor, so a missing field is reported only after the
        // whole structure has been consumed.
        input.endStructure(serialDesc);
        return new EncryptedAuthorizationKey(mask, encryptionType, encapsulatedKey, ciphertext);
    }
}
