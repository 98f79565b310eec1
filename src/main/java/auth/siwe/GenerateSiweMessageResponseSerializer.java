package auth.siwe;

import ec.x_2;
import mb.a1_2;
import mb.d0_2;
import mb.l1_2;
import mb.y0_2;

/**
 * Serializer for GenerateSiweMessageResponse. The element order set up in the static block fixes
 * indices 0, 1 and 2, which both d and e rely on.
 */
public final class GenerateSiweMessageResponseSerializer implements d0_2 {
    public static final GenerateSiweMessageResponseSerializer INSTANCE = new GenerateSiweMessageResponseSerializer();
    private static final kb.e_2 descriptor;

    static {
        // The element count 3 must match the number of l calls below and the length of the array
        // returned by a.
        a1_2 serialDescriptor = new a1_2("io.lanvira.auth.siwe.GenerateSiweMessageResponse", INSTANCE, 3);
        serialDescriptor.l("nonce", false);
        serialDescriptor.l("address", false);
        // The wire name "expires_at" differs from the field name expiresAt. Renaming either side
        // alone breaks the mapping.
        serialDescriptor.l("expires_at", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // There is one child serializer per element, in descriptor order, and all three elements
        // are strings.
        ib.a_2[] childSerializers = new ib.a_2[3];
        l1_2 stringSerializer = l1_2.a;
        childSerializers[0] = stringSerializer;
        childSerializers[1] = stringSerializer;
        childSerializers[2] = stringSerializer;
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
        GenerateSiweMessageResponse response = (GenerateSiweMessageResponse) value;
        kb.e_2 descriptor = GenerateSiweMessageResponseSerializer.descriptor;
        lb.b_2 output = encoder.a(descriptor);
        output.e(descriptor, 0, response.nonce);
        output.e(descriptor, 1, response.address);
        output.e(descriptor, 2, response.expiresAt);
        output.b(descriptor);
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor = GenerateSiweMessageResponseSerializer.descriptor;
        lb.a_2 input = decoder.a(descriptor);
        String nonce = null;
        int reading = 1;
        int seenFields = 0;
        String address = null;
        String expiresAt = null;
        // reads elements until the decoder reports the end (-1)
        while (reading != 0) {
            // Each decoded index sets its own bit: nonce 1, address 2, expiresAt 4. A repeated
            // field overwrites the earlier value and leaves its bit set.
            int index = input.z(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            expiresAt = input.K(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        }
                        // Any index other than -1, 0, 1 or 2 is passed to x_2.c, and decoding
                        // returns null.
                        x_2.c(index);
                        return null;
                    }
                    address = input.K(descriptor, 1);
                    seenFields |= 2;
                    continue;
                }
                nonce = input.K(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.b(descriptor);
        // The constructor checks seenFields. For example, a body with only nonce and expiresAt
        // gives 1 | 4 = 5, not 7.
        return new GenerateSiweMessageResponse(seenFields, nonce, address, expiresAt);
    }
}
