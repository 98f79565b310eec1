/*
 * kotlinx.serialization serializer for TransferConflictingAccount, which has one element: a
 * nullable, optional string called displayName. The single INSTANCE and its descriptor are built
 * together at class load. serialize writes displayName only when it is non-null or the encoder
 * asks for defaults. deserialize reads elements until the decoder reports the end and records
 * their presence in a bit mask, which the class constructor then applies.
 */
package app.network;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.SerializationErrors;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TransferConflictingAccountSerializer implements GeneratedSerializer {
    public static final TransferConflictingAccountSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        TransferConflictingAccountSerializer transferConflictingAccountSerializer = new TransferConflictingAccountSerializer();
        INSTANCE = transferConflictingAccountSerializer;
        // The arguments are the serial name, this serializer and an element count of 1; formats
        // see the serial name, not the Java class name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.lanvira.network.TransferConflictingAccount", transferConflictingAccountSerializer, 1);
        // true marks displayName optional, so input without that key still decodes.
        pluginGeneratedSerialDescriptor.addElement("displayName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entries must follow the descriptor's element indices: index 0 is a nullable string.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // serializers.AccountSerializer
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so there is nothing to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.KSerializer
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        TransferConflictingAccount value = (TransferConflictingAccount) obj;
        // Throws NullPointerException for a null value before any structure is opened.
        value.getClass();
        String str = value.displayName;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // A null name is left out unless the encoder asks for default values to be written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || str != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        String str = null;
        while (z) {
            // Returns the next element's index in whatever order the input holds it.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the object, and stops the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // Passing the earlier str as the previous value lets the decoder combine values if
                // the key appears again.
                str = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                // Marks displayName as present, even when its decoded value is null.
                i = 1;
            } else {
                // Any other index is not in the descriptor; after SerializationErrors.unknownField
                // is called, the method returns null.
                SerializationErrors.unknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask 1 keeps str; mask 0 means the key never appeared, so the name becomes null.
        return new TransferConflictingAccount(str, i);
    }
}
