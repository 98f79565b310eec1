package app.network;

import builtins.BuiltinSerializers;

import decoding.Errors;

import mb.a1_2;
import mb.l1_2;

import serializers.AccountSerializer;
import serializers.InternalSerializationUtils;

/**
 * Serializer for TransferConflictingAccount, with a single optional element, displayName, at index
 * 0.
 */
public final class TransferConflictingAccountSerializer implements AccountSerializer {
    public static final TransferConflictingAccountSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        TransferConflictingAccountSerializer transferConflictingAccountSerializer = new TransferConflictingAccountSerializer();
        INSTANCE = transferConflictingAccountSerializer;
        // The serial name and element name form the wire contract; the true flag marks displayName
        // as optional, so it may be absent.
        a1_2 pluginGeneratedSerialDescriptor = new a1_2("io.lanvira.network.TransferConflictingAccount", transferConflictingAccountSerializer, 1);
        pluginGeneratedSerialDescriptor.l("displayName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final ib.a_2[] childSerializers() {
        return new ib.a_2[]{BuiltinSerializers.nullable(l1_2.a)};
    }

    @Override // serializers.AccountSerializer
    public final ib.a_2[] typeParametersSerializers() {
        return InternalSerializationUtils.EMPTY_SERIALIZERS;
    }

    @Override // ib.a_2
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override // ib.a_2
    public final void d(lb.d_2 encoder, Object obj) {
        TransferConflictingAccount value = (TransferConflictingAccount) obj;
        value.getClass();
        String str = value.displayName;
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 beginStructure = encoder.a(serialDescriptor);
        // A null displayName is written only when y on the descriptor returns true; otherwise it
        // is left out.
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.t(serialDescriptor, 0, l1_2.a, str);
        }
        beginStructure.b(serialDescriptor);
    }

    @Override // ib.a_2
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = descriptor;
        lb.a_2 beginStructure = decoder.a(serialDescriptor);
        boolean z = true;
        int i = 0;
        String str = null;
        // Reads elements until index -1 ends the structure; i = 1 records that displayName was
        // seen, even if its value was null.
        while (z) {
            int decodeElementIndex = beginStructure.z(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = (String) beginStructure.j(serialDescriptor, 0, l1_2.a, str);
                i = 1;
            } else {
                // Any other index goes to Errors.throwUnknownField.
                Errors.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.b(serialDescriptor);
        return new TransferConflictingAccount(str, i);
    }
}
