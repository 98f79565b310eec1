package app.wallet.api;

import java.util.Map;

import mb.a1_2;
import mb.f0_2;
import mb.l1_2;
import mb.y0_2;

@ib.h_2
public final class WalletApiPayload<T> {
    public static final WalletApiPayloadCompanion Companion = new WalletApiPayloadCompanion();
    /**
     * Only slot 3, headers, holds a serializer. The other slots stay null.
     */
    public static final ib.a_2[] $childSerializers = {null, null, null, new f0_2(l1_2.a, l1_2.a, 1), null};
    public static final a1_2 descriptor;
    public final Object body;
    public final Map headers;
    public final String method;
    public final String url;
    public final int version;

    static {
        // Element names and order must match those in WalletApiPayloadSerializer.
        a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.WalletApiPayload", null, 5);
        generated.l("version", false);
        generated.l("url", false);
        generated.l("method", false);
        generated.l("headers", false);
        generated.l("body", false);
        descriptor = generated;
    }

    public WalletApiPayload(int seen, int version, String url, String method, Map headers, Object body) {
        // 31 is binary 11111, one bit for each of the five fields. For example, seen 15 lacks the
        // body bit, so it fails.
        if (31 != (seen & 31)) {
            y0_2.j(seen, 31, descriptor);
            throw null;
        }
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletApiPayload)) {
            return false;
        }
        WalletApiPayload walletApiPayload = (WalletApiPayload) other;
        return this.version == walletApiPayload.version && fa.i_2.a(this.url, walletApiPayload.url) && fa.i_2.a(this.method, walletApiPayload.method) && fa.i_2.a(this.headers, walletApiPayload.headers) && fa.i_2.a(this.body, walletApiPayload.body);
    }

    @Override
    public int hashCode() {
        // headers, url and method must be non-null. A null body adds 0 to the hash.
        int result = (this.headers.hashCode() + a3.f_2.e(a3.f_2.e(Integer.hashCode(this.version) * 31, 31, this.url), 31, this.method)) * 31;
        Object currentBody = this.body;
        return result + (currentBody == null ? 0 : currentBody.hashCode());
    }

    @Override
    public String toString() {
        return "WalletApiPayload(version=" + this.version + ", url=" + this.url + ", method=" + this.method + ", headers=" + this.headers + ", body=" + this.body + ')';
    }

    /**
     * Direct construction performs no presence check.
     */
    public WalletApiPayload(int version, String url, String method, Map headers, Object body) {
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
