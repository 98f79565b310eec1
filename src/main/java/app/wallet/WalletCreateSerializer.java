package app.wallet;

import wallet.ethereum.DiscriminatorAnnotation;
import app.errors.SerializationErrors;

public final class WalletCreateSerializer implements mb.d0_2 {
    public static final WalletCreateSerializer INSTANCE = new WalletCreateSerializer();
    private static final kb.e_2 descriptor;

    static {
        // INSTANCE is declared before this block, so it is set when the block passes it in.
        mb.a1_2 serialDescriptor = new mb.a1_2("lanvira:wallet:create", INSTANCE, 2);
        // id is element 0 and data is element 1. e() tracks them as seen bits 1 and 2.
        serialDescriptor.l("id", false);
        serialDescriptor.l("data", false);
        serialDescriptor.m(new DiscriminatorAnnotation(2));
        descriptor = serialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        return new ib.a_2[]{mb.l1_2.a, CreateEthereumWalletResponseDataSerializer.INSTANCE};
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
        CreateEthereumWalletResponseData createEthereumWalletResponseData = null;
        // Elements may arrive in any order. -1 ends the loop, and other indexes return null after
        // unknownField.
        while (reading != 0) {
            int index = composite.z(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index != 0) {
                if (index == 1) {
                    // The earlier decoded value is passed back, so a repeated data element is read
                    // with it at hand.
                    createEthereumWalletResponseData = (CreateEthereumWalletResponseData) composite.u(descriptor2, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, createEthereumWalletResponseData);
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
        // The constructor completes only when seen is 3. If only id arrived, seen is 1.
        return new CreateEthereumWalletResponse(seen, str, createEthereumWalletResponseData);
    }

    @Override
    public final ib.a_2[] b() {
        // Not generic, so this returns the fixed mb.y0_2.b array.
        return mb.y0_2.b;
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        CreateEthereumWalletResponse createEthereumWalletResponse = (CreateEthereumWalletResponse) obj;
        kb.e_2 descriptor2 = descriptor;
        lb.b_2 composite = encoder.a(descriptor2);
        // Element 0 and element 1 are written in order from the response's fields.
        composite.e(descriptor2, 0, createEthereumWalletResponse.a);
        composite.z(descriptor2, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE, createEthereumWalletResponse.b);
        composite.b(descriptor2);
    }
}
