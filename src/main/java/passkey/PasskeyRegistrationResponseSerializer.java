package passkey;

import java.util.Map;

/**
 * Reads and writes PasskeyRegistrationResponse. Elements 0-3 are required, while
 * authenticatorAttachment and clientExtensionResults may be absent.
 */
public final class PasskeyRegistrationResponseSerializer implements mb.d0_2 {
    public static final PasskeyRegistrationResponseSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = c();
        lb.a_2 compositeDecoder = decoder.a(serialDescriptor);
        // Only slot 5 of this shared array is read here, for the map element.
        ib.a_2[] serializers = PasskeyRegistrationResponse.serializers;
        int reading = 1;
        // bit n is set once element n has been read
        int seen = 0;
        String type = null;
        String id = null;
        String rawId = null;
        AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
        String authenticatorAttachment = null;
        Map map = null;
        while (reading != 0) {
            int index = compositeDecoder.z(serialDescriptor);
            // -1 ends the loop. An index outside 0-5 goes to ec.x_2.c, and decoding returns null.
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    type = compositeDecoder.K(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    id = compositeDecoder.K(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    rawId = compositeDecoder.K(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    authenticatorAttestationResponse = (AuthenticatorAttestationResponse) compositeDecoder.u(serialDescriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, authenticatorAttestationResponse);
                    seen |= 8;
                    break;
                case 4:
                    authenticatorAttachment = (String) compositeDecoder.j(serialDescriptor, 4, mb.l1_2.a, authenticatorAttachment);
                    seen |= 16;
                    break;
                case 5:
                    map = (Map) compositeDecoder.u(serialDescriptor, 5, serializers[5], map);
                    seen |= 32;
                    break;
                default:
                    ec.x_2.c(index);
                    return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        // The constructor checks seen & 15. For example, seen 15 leaves both optional fields at
        // their defaults, while seen 63 keeps every decoded value.
        return new PasskeyRegistrationResponse(seen, type, id, rawId, authenticatorAttestationResponse, authenticatorAttachment, map);
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return mb.y0_2.b;
    }

    static {
        PasskeyRegistrationResponseSerializer passkeyRegistrationResponseSerializer = new PasskeyRegistrationResponseSerializer();
        INSTANCE = passkeyRegistrationResponseSerializer;
        // This order fixes indexes 0-5, shared by e, d and a. The four false flags line up with
        // the four fields the constructor requires.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("io.lanvira.auth.passkey.PasskeyRegistrationResponse", passkeyRegistrationResponseSerializer, 6);
        pluginGeneratedSerialDescriptor.l("type", false);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("rawId", false);
        pluginGeneratedSerialDescriptor.l("response", false);
        pluginGeneratedSerialDescriptor.l("authenticatorAttachment", true);
        pluginGeneratedSerialDescriptor.l("clientExtensionResults", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        PasskeyRegistrationResponse value = (PasskeyRegistrationResponse) obj;
        kb.e_2 serialDescriptor = c();
        lb.b_2 compositeEncoder = encoder.a(serialDescriptor);
        ib.a_2[] serializers = PasskeyRegistrationResponse.serializers;
        String type = value.type;
        Map clientExtensionResults = value.clientExtensionResults;
        String authenticatorAttachment = value.authenticatorAttachment;
        // Required elements are written unconditionally, with no null or default check.
        compositeEncoder.e(serialDescriptor, 0, type);
        compositeEncoder.e(serialDescriptor, 1, value.id);
        compositeEncoder.e(serialDescriptor, 2, value.rawId);
        compositeEncoder.z(serialDescriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, value.response);
        if (compositeEncoder.y(serialDescriptor) || authenticatorAttachment != null) {
            compositeEncoder.t(serialDescriptor, 4, mb.l1_2.a, authenticatorAttachment);
        }
        // Skipped when equal to r9.q_2.f, the value the constructor substitutes for an absent
        // element, so decoding restores it. A true y check forces writing.
        if (compositeEncoder.y(serialDescriptor) || !fa.i_2.a(clientExtensionResults, r9.q_2.f)) {
            compositeEncoder.z(serialDescriptor, 5, serializers[5], clientExtensionResults);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final ib.a_2[] a() {
        ib.a_2[] serializers = PasskeyRegistrationResponse.serializers;
        mb.l1_2 stringSerializer = mb.l1_2.a;
        // Element serializers in index order. Slot 5 is the same map serializer used in decoding.
        return new ib.a_2[]{stringSerializer, stringSerializer, stringSerializer, AuthenticatorAttestationResponseSerializer.INSTANCE, j4.b_2.k0(stringSerializer), serializers[5]};
    }
}
