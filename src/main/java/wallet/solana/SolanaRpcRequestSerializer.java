package wallet.solana;

import ec.x_2;
import mb.a1_2;
import mb.d0_2;
import mb.l1_2;
import mb.y0_2;
import nb.n_2;
import nb.p_2;

/**
 * Serializer for a request body with elements method, params, id and jsonrpc, in that index order.
 */
public final class SolanaRpcRequestSerializer implements d0_2 {
    public static final SolanaRpcRequestSerializer INSTANCE = new SolanaRpcRequestSerializer();
    private static final kb.e_2 descriptor;

    static {
        a1_2 serialDescriptor = new a1_2("io.lanvira.wallet.solana.SolanaRpcRequest", INSTANCE, 4);
        serialDescriptor.l("method", false);
        serialDescriptor.l("params", false);
        serialDescriptor.l("id", false);
        serialDescriptor.l("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        ib.a_2[] childSerializers = new ib.a_2[4];
        l1_2 stringSerializer = l1_2.a;
        childSerializers[0] = stringSerializer;
        // params is the only element with its own serializer, p_2.a. The other three elements are
        // strings.
        childSerializers[1] = p_2.a;
        childSerializers[2] = stringSerializer;
        childSerializers[3] = stringSerializer;
        return childSerializers;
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
        SolanaRpcRequest request = (SolanaRpcRequest) value;
        kb.e_2 descriptor = SolanaRpcRequestSerializer.descriptor;
        lb.b_2 output = encoder.a(descriptor);
        output.e(descriptor, 0, request.method);
        // params goes through the generic element writer with p_2.a; the other elements use the
        // string writer.
        output.z(descriptor, 1, p_2.a, request.params);
        output.e(descriptor, 2, request.id);
        output.e(descriptor, 3, request.jsonrpc);
        output.b(descriptor);
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor = SolanaRpcRequestSerializer.descriptor;
        lb.a_2 input = decoder.a(descriptor);
        int seenFields = 0;
        String method = null;
        n_2 params = null;
        String id = null;
        String jsonrpc = null;
        int reading = 1;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            // Bits per element are method 1, params 2, id 4 and jsonrpc 8. A body with all four
            // gives 15.
            int index = input.z(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                jsonrpc = input.K(descriptor, 3);
                                seenFields |= 8;
                                continue;
                            }
                            // Any index outside -1 to 3 is passed to x_2.c, and decoding returns
                            // null.
                            x_2.c(index);
                            return null;
                        }
                        id = input.K(descriptor, 2);
                        seenFields |= 4;
                        continue;
                    }
                    // The previously decoded params value is passed back in, so a repeated params
                    // element is decoded with the first one available.
                    params = (n_2) input.u(descriptor, 1, p_2.a, params);
                    seenFields |= 2;
                    continue;
                }
                method = input.K(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.b(descriptor);
        return new SolanaRpcRequest(seenFields, method, params, id, jsonrpc);
    }
}
