/*
 * Picks, for each SSL socket, one adapter from an ordered list built once in the constructor, and
 * hands it the TLS setup or the read of a per-socket value. The constructor offers up to four
 * candidates and keeps those whose c() returns true. d and f scan that list in order and use the
 * first whose a(socket) accepts the socket, doing nothing or returning null when none does. h asks
 * the platform NetworkSecurityPolicy whether cleartext is allowed for a host, and b prefers the
 * Android X509TrustManagerExtensions wrapper.
 */
package app.media.codec;

import ac.o_2;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends n_2 {
    /**
     * True only when m2.a_2.k() holds and the device runs SDK level 0x1D (29) or later; the
     * constructor repeats the same test.
     */
    public static final boolean isSupported = m2.a_2.k() && Build.VERSION.SDK_INT >= 0x1D;
    public final ArrayList providers;

    public AndroidPlatform() {
        ac.b_2 sanitizer;
        if (m2.a_2.k() && Build.VERSION.SDK_INT >= 0x1D) {
            sanitizer = new ac.b_2();
        } else {
            sanitizer = null;
        }
        // Order matters: d and f take the first accepting entry, so ac.b_2, when created, wins
        // over the three ac.n_2 wrappers.
        o_2[] candidates = new o_2[]{sanitizer, new ac.n_2(ac.g_2.f), new ac.n_2(ac.l_2.a), new ac.n_2(ac.i_2.a)};
        ArrayList nonNull = r9.g_2.c0(candidates);
        ArrayList supported = new ArrayList();
        for (Object it : nonNull) {
            if (((o_2) it).c()) {
                supported.add(it);
            }
        }
        this.providers = supported;
    }

    @Override
    public final void d(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        Iterator iterator;
        Object next;
        Object obj2;
        iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj2 = null;
                break;
            }
            next = iterator.next();
            if (((o_2) next).a(socket)) {
                obj2 = next;
                break;
            }
        } while (true);
        o_2 adapter = (o_2) obj2;
        // No provider accepted the socket, so this method returns without calling anything on it.
        if (adapter == null) {
            return;
        }
        adapter.d(socket, hostname, protocols);
    }

    @Override
    public final String f(SSLSocket socket) throws NoSuchMethodException {
        Object obj2;
        Object next;
        Iterator iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj2 = null;
                break;
            }
            next = iterator.next();
            if (((o_2) next).a(socket)) {
                obj2 = next;
                break;
            }
        } while (true);
        o_2 adapter = (o_2) obj2;
        if (adapter == null) {
            return null;
        }
        return adapter.b(socket);
    }

    @Override
    public final boolean h(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final d_2 b(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;
        // The constructor throws IllegalArgumentException for a trust manager it cannot wrap; the
        // empty catch leaves extensions null, which selects the dc.a_2 fallback below.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
        if (extensions != null) {
            return new ac.c_2(trustManager, extensions);
        }
        return new dc.a_2(c(trustManager));
    }
}
