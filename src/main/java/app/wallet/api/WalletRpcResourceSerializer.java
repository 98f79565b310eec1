package app.wallet.api;

import ec.x_2;

import mb.a1_2;
import mb.d0_2;
import mb.l1_2;
import mb.y0_2;

public final class WalletRpcResourceSerializer implements d0_2 {
    public static final WalletRpcResourceSerializer INSTANCE;
    private static final kb.e_2 descriptor;

    static {
        WalletRpcResourceSerializer walletRpcResourceSerializer = new WalletRpcResourceSerializer();
        INSTANCE = walletRpcResourceSerializer;
        // Descriptor with exactly one element. The count 1 must match the single element added
        // below.
        a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.RealWalletApiRepository.WalletRpcResource", walletRpcResourceSerializer, 1);
        generated.l("walletId", false);
        // The {walletId} placeholder carries the same name as element 0.
        generated.m(new ResourceAnnotation("wallets/{walletId}/rpc", 0));
        descriptor = generated;
    }

    @Override
    public ib.a_2[] a() {
        // One serializer, for element 0, walletId.
        return new ib.a_2[]{l1_2.a};
    }

    @Override
    public ib.a_2[] b() {
        return y0_2.b;
    }

    @Override
    public kb.e_2 c() {
        return descriptor;
    }

    @Override
    public void d(lb.d_2 encoder, Object obj) {
        WalletRpcResource value = (WalletRpcResource) obj;
        kb.e_2 desc = descriptor;
        lb.b_2 output = encoder.a(desc);
        output.e(desc, 0, value.walletId);
        output.b(desc);
    }

    @Override
    public Object e(lb.c_2 decoder) {
        kb.e_2 desc = descriptor;
        lb.a_2 input = decoder.a(desc);
        String walletId = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.z(desc);
            // An index of -1 ends the read loop.
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 is unknown. x_2.c is called and null is returned.
                if (index != 0) {
                    x_2.c(index);
                    return null;
                }
                walletId = input.K(desc, 0);
                // Bit 0 records that walletId was read. The constructor rejects input without it.
                seen |= 1;
            }
        }
        input.b(desc);
        return new WalletRpcResource(walletId, seen);
    }
}
