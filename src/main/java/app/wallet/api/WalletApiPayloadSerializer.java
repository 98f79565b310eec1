package app.wallet.api;

import ec.x_2;

import java.util.Map;

import mb.a1_2;
import mb.d0_2;
import mb.k0_2;
import mb.l1_2;

public final class WalletApiPayloadSerializer implements d0_2 {
    private final kb.e_2 descriptor;
    public final ib.a_2 bodySerializer;

    public WalletApiPayloadSerializer(ib.a_2 bodySerializer) {
        // Five elements with indices 0 to 4, in this order. The arrays, writes and seen bits below
        // depend on that order.
        a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.WalletApiPayload", this, 5);
        generated.l("version", false);
        generated.l("url", false);
        generated.l("method", false);
        generated.l("headers", false);
        generated.l("body", false);
        this.bodySerializer = bodySerializer;
        this.descriptor = generated;
    }

    @Override
    public ib.a_2[] a() {
        ib.a_2 body = this.bodySerializer;
        // Entries are in element order. headers uses the shared slot 3, and body uses the
        // serializer passed in.
        return new ib.a_2[]{k0_2.a, l1_2.a, l1_2.a, WalletApiPayload.$childSerializers[3], body};
    }

    @Override
    public ib.a_2[] b() {
        return new ib.a_2[]{this.bodySerializer};
    }

    @Override
    public kb.e_2 c() {
        return this.descriptor;
    }

    @Override
    public void d(lb.d_2 encoder, Object obj) {
        WalletApiPayload value = (WalletApiPayload) obj;
        kb.e_2 desc = this.descriptor;
        lb.b_2 output = encoder.a(desc);
        ib.a_2[] childSerializers = WalletApiPayload.$childSerializers;
        // Fields are written in index order, 0 to 4. The body is encoded with the serializer given
        // at construction.
        output.B(0, value.version, desc);
        output.e(desc, 1, value.url);
        output.e(desc, 2, value.method);
        output.z(desc, 3, childSerializers[3], value.headers);
        output.z(desc, 4, this.bodySerializer, value.body);
        output.b(desc);
    }

    @Override
    public Object e(lb.c_2 decoder) {
        kb.e_2 desc = this.descriptor;
        lb.a_2 input = decoder.a(desc);
        ib.a_2[] childSerializers = WalletApiPayload.$childSerializers;
        String url = null;
        boolean reading = true;
        Map headers = null;
        Object body = null;
        String method = null;
        int version = 0;
        // Each element sets one bit: version 1, url 2, method 4, headers 8, body 16. All five give
        // 31, which WalletApiPayload checks.
        int seen = 0;
        while (reading) {
            int index = input.z(desc);
            if (index != -1) {
                if (index == 0) {
                    version = input.C(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    url = input.K(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    method = input.K(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The previously read headers value is passed in.
                    headers = (Map) input.u(desc, 3, childSerializers[3], headers);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 4 is unknown. x_2.c is called and null is returned.
                    if (index != 4) {
                        x_2.c(index);
                        return null;
                    }
                    body = input.u(desc, 4, this.bodySerializer, body);
                    seen |= 16;
                }
            } else {
                reading = false;
            }
        }
        input.b(desc);
        return new WalletApiPayload<>(seen, version, url, method, headers, body);
    }
}
