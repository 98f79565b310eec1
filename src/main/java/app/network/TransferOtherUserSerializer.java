package app.network;

import builtins.BuiltinSerializers;

import decoding.Errors;

import java.util.Map;

import mb.a1_2;
import mb.l1_2;

import serializers.AccountSerializer;
import serializers.InternalSerializationUtils;

/**
 * Serializer for TransferOtherUser, with three optional elements: embeddedWalletAddress at 0,
 * farcasterEmbeddedAddress at 1 and oAuthUserInfo at 2.
 */
public final class TransferOtherUserSerializer implements AccountSerializer {
    public static final TransferOtherUserSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        TransferOtherUserSerializer transferOtherUserSerializer = new TransferOtherUserSerializer();
        INSTANCE = transferOtherUserSerializer;
        a1_2 pluginGeneratedSerialDescriptor = new a1_2("io.lanvira.network.TransferOtherUser", transferOtherUserSerializer, 3);
        pluginGeneratedSerialDescriptor.l("embeddedWalletAddress", true);
        pluginGeneratedSerialDescriptor.l("farcasterEmbeddedAddress", true);
        pluginGeneratedSerialDescriptor.l("oAuthUserInfo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.AccountSerializer
    public final ib.a_2[] childSerializers() {
        ib.a_2[] kSerializerArr = TransferOtherUser.childSerializers;
        l1_2 stringSerializer = l1_2.a;
        // The map serializer comes from TransferOtherUser.childSerializers[2], so both classes
        // share one instance.
        return new ib.a_2[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(kSerializerArr[2])};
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
        TransferOtherUser value = (TransferOtherUser) obj;
        value.getClass();
        Map map = value.oAuthUserInfo;
        String str = value.farcasterEmbeddedAddress;
        String str2 = value.embeddedWalletAddress;
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 beginStructure = encoder.a(serialDescriptor);
        ib.a_2[] kSerializerArr = TransferOtherUser.childSerializers;
        // Null elements are left out unless y on the descriptor returns true; non-null ones are
        // always written.
        if (beginStructure.y(serialDescriptor) || str2 != null) {
            beginStructure.t(serialDescriptor, 0, l1_2.a, str2);
        }
        if (beginStructure.y(serialDescriptor) || str != null) {
            beginStructure.t(serialDescriptor, 1, l1_2.a, str);
        }
        if (beginStructure.y(serialDescriptor) || map != null) {
            beginStructure.t(serialDescriptor, 2, kSerializerArr[2], map);
        }
        beginStructure.b(serialDescriptor);
    }

    @Override // ib.a_2
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = descriptor;
        lb.a_2 beginStructure = decoder.a(serialDescriptor);
        ib.a_2[] kSerializerArr = TransferOtherUser.childSerializers;
        boolean z = true;
        int i = 0;
        String str = null;
        String str2 = null;
        Map map = null;
        while (z) {
            int decodeElementIndex = beginStructure.z(serialDescriptor);
            // The loop runs until index -1, and each element sets bit 1 << index; for example,
            // with only the map present, i = 4.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex == 2) {
                            map = (Map) beginStructure.j(serialDescriptor, 2, kSerializerArr[2], map);
                            i |= 4;
                        } else {
                            // Unknown indices go to Errors.throwUnknownField.
                            Errors.throwUnknownField(decodeElementIndex);
                            return null;
                        }
                    } else {
                        str2 = (String) beginStructure.j(serialDescriptor, 1, l1_2.a, str2);
                        i |= 2;
                    }
                } else {
                    // In this method str holds index 0, embeddedWalletAddress, and str2 holds
                    // index 1; this is the reverse of the names used in the encoder.
                    str = (String) beginStructure.j(serialDescriptor, 0, l1_2.a, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.b(serialDescriptor);
        return new TransferOtherUser(i, str, str2, map);
    }
}
