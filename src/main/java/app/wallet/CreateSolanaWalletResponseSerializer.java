package app.wallet;

public final class CreateSolanaWalletResponseSerializer implements mb.d0_2 {
    public static final CreateSolanaWalletResponseSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        INSTANCE = new CreateSolanaWalletResponseSerializer();
        // The serial name is a message type string, not the class name. The id element fills
        // requestId.
        mb.a1_2 pluginGeneratedSerialDescriptor = new mb.a1_2("lanvira:solana-wallet:create", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("id", false);
        pluginGeneratedSerialDescriptor.l("data", false);
        // This is applied after both elements are registered. DelegatedActionsConsentSerializer
        // does the same.
        pluginGeneratedSerialDescriptor.m(new l9.b_2(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ib.a_2[] a() {
        // Order follows the descriptor: the string serializer for id, then the data serializer.
        return new ib.a_2[]{mb.l1_2.a, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final ib.a_2[] b() {
        return mb.y0_2.b;
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        kb.e_2 serialDescriptor = descriptor;
        lb.a_2 composite = decoder.a(serialDescriptor);
        int reading = 1;
        // Bit 1 is id and bit 2 is data. CreateSolanaWalletResponse requires both, so mask & 3
        // must be 3.
        int mask = 0;

        String requestId = null;

        CreateSolanaWalletResponseData createSolanaWalletResponseData = null;
        while (reading != 0) {
            int index = composite.z(serialDescriptor);
            // -1 ends reading. Any index past 1 goes to ec.x_2.c and decoding returns null.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                requestId = composite.K(serialDescriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    ec.x_2.c(index);
                    return null;
                }
                // data is read with u, the call used here for every required object element. The
                // previous value is passed in.
                createSolanaWalletResponseData = (CreateSolanaWalletResponseData) composite.u(serialDescriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, createSolanaWalletResponseData);
                mask |= 2;
            }
        }
        composite.b(serialDescriptor);
        return new CreateSolanaWalletResponse(mask, requestId, createSolanaWalletResponseData);
    }

    @Override
    public final void d(lb.d_2 encoder, Object obj) {
        CreateSolanaWalletResponse createSolanaWalletResponse = (CreateSolanaWalletResponse) obj;
        createSolanaWalletResponse.getClass();
        kb.e_2 serialDescriptor = descriptor;
        lb.b_2 composite = encoder.a(serialDescriptor);
        composite.e(serialDescriptor, 0, createSolanaWalletResponse.requestId);
        // data is always written with z, with no null check before it.
        composite.z(serialDescriptor, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, createSolanaWalletResponse.data);
        composite.b(serialDescriptor);
    }
}
