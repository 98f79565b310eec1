package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import app.errors.SerializationErrors;

public final class CreateAdditionalWalletResponseSerializer implements mb.d0_2 {
    /**
     * INSTANCE is declared before the static block, so it is already assigned when the block
     * passes it into the descriptor.
     */
    public static final CreateAdditionalWalletResponseSerializer INSTANCE = new CreateAdditionalWalletResponseSerializer();
    private static final kb.e_2 descriptor;

    static {
        mb.a1_2 serialDescriptor = new mb.a1_2("lanvira:wallets:add", INSTANCE, 2);
        // id is element 0 and data is element 1. e() marks them as seen bits 1 and 2.
        serialDescriptor.l("id", false);
        serialDescriptor.l("data", false);
        serialDescriptor.m(new DiscriminatorAnnotation(2));
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a, CreateAdditionalWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 descriptor2 = descriptor;
        lb.a_2 composite = decoder.a(descriptor2);
        int reading = 1;
        int seen = 0;
        String str = null;
        CreateAdditionalWalletResponseData createAdditionalWalletResponseData = null;
        // Elements may come in any order. -1 ends the loop, and any index besides 0 and 1 returns
        // null after unknownField.
        while (reading != 0) {
            int index = composite.z(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The earlier decoded value is passed back in, so a repeated data element is
                    // read with it at hand.
                    createAdditionalWalletResponseData = (CreateAdditionalWalletResponseData) composite.u(descriptor2, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponseData);
                    seen |= 2;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            } else {
                str = composite.K(descriptor2, 0);
                seen |= 1;
            }
        }
        composite.b(descriptor2);
        // The constructor completes only if seen is 3. With data absent, seen is 1.
        return new CreateAdditionalWalletResponse(seen, str, createAdditionalWalletResponseData);
    }

    @Override
    public final ib.a_2[] b() {
        // Not generic, so this returns the fixed mb.y0_2.b array instead of a per-instance list.
        return mb.y0_2.b;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) obj;
        kb.e_2 descriptor2 = descriptor;
        lb.b_2 composite = encoder.a(descriptor2);
        // Both elements are always written, id before data.
        composite.e(descriptor2, 0, createAdditionalWalletResponse.requestId);
        composite.z(descriptor2, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponse.data);
        composite.b(descriptor2);
    }
}
