package app.network;

import builtins.BuiltinSerializers;

import decoding.Errors;

import mb.a1_2;
import mb.l1_2;

import serializers.AccountSerializer;
import serializers.InternalSerializationUtils;

/**
 * Serializer for TransferErrorData, with four optional elements: nonce at 0, subject at 1,
 * otherUser at 2 and account at 3.
 */
public final class TransferErrorDataSerializer implements AccountSerializer {
    public static final TransferErrorDataSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        TransferErrorDataSerializer transferErrorDataSerializer = new TransferErrorDataSerializer();
        INSTANCE = transferErrorDataSerializer;
        // The order of these calls fixes the indices used by encode, decode and the presence bits;
        // reordering them changes all three.
        a1_2 pluginGeneratedSerialDescriptor = new a1_2("io.lanvira.network.TransferErrorData", transferErrorDataSerializer, 4);
        pluginGeneratedSerialDescriptor.l("nonce", true);
        pluginGeneratedSerialDescriptor.l("subject", true);
        pluginGeneratedSerialDescriptor.l("otherUser", true);
        pluginGeneratedSerialDescriptor.l("account", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final ib.a_2[] childSerializers() {
        l1_2 stringSerializer = l1_2.a;
        // Child serializers follow the same index order, and the two nested types reuse their
        // serializer singletons.
        return new ib.a_2[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(TransferOtherUserSerializer.INSTANCE), BuiltinSerializers.nullable(TransferConflictingAccountSerializer.INSTANCE)};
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
        TransferErrorData value = (TransferErrorData) obj;
        value.getClass();
        TransferConflictingAccount transferConflictingAccount = value.account;
        TransferOtherUser transferOtherUser = value.otherUser;
        String str = value.subject;
        String str2 = value.nonce;
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 beginStructure = encoder.a(serialDescriptor);
        // Each null element is skipped unless y on the descriptor returns true, while non-null
        // elements are always written.
        if (beginStructure.y(serialDescriptor) || str2 != null) {
            beginStructure.t(serialDescriptor, 0, l1_2.a, str2);
        }
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.t(serialDescriptor, 1, l1_2.a, str);
        }
        if (beginStructure.y(serialDescriptor) || transferOtherUser != null) {
            beginStructure.t(serialDescriptor, 2, TransferOtherUserSerializer.INSTANCE, transferOtherUser);
        }
        if (beginStructure.y(serialDescriptor) || transferConflictingAccount != null) {
            beginStructure.t(serialDescriptor, 3, TransferConflictingAccountSerializer.INSTANCE, transferConflictingAccount);
        }
        beginStructure.b(serialDescriptor);
    }

    @Override // ib.a_2
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = descriptor;
        lb.a_2 beginStructure = decoder.a(serialDescriptor);
        int i = 0;
        boolean z = true;
        String str = null;
        String str2 = null;
        TransferOtherUser transferOtherUser = null;
        TransferConflictingAccount transferConflictingAccount = null;
        while (z) {
            int decodeElementIndex = beginStructure.z(serialDescriptor);
            // Index -1 ends the loop; each known index stores its value and sets bit 1 << index in
            // i.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex == 3) {
                                transferConflictingAccount = (TransferConflictingAccount) beginStructure.j(serialDescriptor, 3, TransferConflictingAccountSerializer.INSTANCE, transferConflictingAccount);
                                // For example, if only nonce and account are present, i = 1 | 8 =
                                // 9.
                                i |= 8;
                            } else {
                                // Unknown indices go to Errors.throwUnknownField.
                                Errors.throwUnknownField(decodeElementIndex);
                                return null;
                            }
                        } else {
                            transferOtherUser = (TransferOtherUser) beginStructure.j(serialDescriptor, 2, TransferOtherUserSerializer.INSTANCE, transferOtherUser);
                            i |= 4;
                        }
                    } else {
                        str = (String) beginStructure.j(serialDescriptor, 1, l1_2.a, str);
                        i |= 2;
                    }
                } else {
                    str2 = (String) beginStructure.j(serialDescriptor, 0, l1_2.a, str2);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(serialDescriptor);
        // The arguments run i, nonce, subject, otherUser, account; here str2 holds nonce (index 0)
        // and str holds subject (index 1).
        return new TransferErrorData(i, str2, str, transferOtherUser, transferConflictingAccount);
    }
}
