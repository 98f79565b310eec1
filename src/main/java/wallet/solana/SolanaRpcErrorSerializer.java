package wallet.solana;

import ec.x_2;
import mb.a1_2;
import mb.d0_2;
import mb.k0_2;
import mb.l1_2;
import mb.y0_2;

/**
 * Serializer for an error body made of an int code (element 0) and a string message (element 1).
 */
public final class SolanaRpcErrorSerializer implements d0_2 {
    public static final SolanaRpcErrorSerializer INSTANCE = new SolanaRpcErrorSerializer();
    private static final kb.e_2 descriptor;

    static {
        a1_2 serialDescriptor = new a1_2("io.lanvira.wallet.solana.SolanaRpcError", INSTANCE, 2);
        serialDescriptor.l("code", false);
        serialDescriptor.l("message", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // Child serializers follow element order: the int one for code, then the string one for
        // message.
        return new ib.a_2[]{k0_2.a, l1_2.a};
    }

    @Override
    public final ib.a_2[] b() {
        return y0_2.b;
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object value) {
        SolanaRpcError error = (SolanaRpcError) value;
        kb.e_2 descriptor = SolanaRpcErrorSerializer.descriptor;
        lb.b_2 output = encoder.a(descriptor);
        // The int writer takes the index before the descriptor, unlike the string writer on the
        // next line.
        output.B(0, error.code, descriptor);
        output.e(descriptor, 1, error.message);
        output.b(descriptor);
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor = SolanaRpcErrorSerializer.descriptor;
        lb.a_2 input = decoder.a(descriptor);
        String message = null;
        int reading = 1;
        int seenFields = 0;
        // code starts at 0, but a body missing code is still rejected because its bit stays clear.
        int code = 0;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            int index = input.z(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        message = input.K(descriptor, 1);
                        seenFields |= 2;
                        continue;
                    }
                    // Any index other than -1, 0 or 1 is passed to x_2.c, and decoding returns
                    // null.
                    x_2.c(index);
                    return null;
                }
                code = input.C(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.b(descriptor);
        // For example, a body with only message gives seenFields 2. Since 2 & 3 is not 3,
        // construction is rejected.
        return new SolanaRpcError(seenFields, code, message);
    }
}
