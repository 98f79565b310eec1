/*
 * Supplies Android-specific TLS behaviour for OkHttp's Platform. The constructor gathers the
 * socket adapters that report themselves supported. The two socket methods then pick the first
 * adapter in that list whose matchesSocket accepts the socket and delegate to it. Cleartext rules
 * come from the system NetworkSecurityPolicy, and certificate chain cleaning uses the Android
 * trust manager extensions when they accept the trust manager.
 */
package app.media.codec;

import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.collections.ArraysKt;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform {
    /**
     * Needs API level 29 (0x1D) as well as Platform.Companion.isAndroid().
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Supported adapters in priority order, fixed by the constructor; both socket methods scan it
     * from the front.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        Android10SocketAdapter sanitizer;
        // Below API 29, or off Android, this slot stays null and filterNotNull drops it, so the
        // list then starts with the deferred Play provider adapter.
        if (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sanitizer = new Android10SocketAdapter();
        } else {
            sanitizer = null;
        }
        // The array order becomes the lookup order used by configureTlsExtensions and
        // getSelectedProtocol.
        SocketAdapter[] candidates = new SocketAdapter[]{sanitizer, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())};
        List nonNull = ArraysKt.filterNotNull(candidates);
        ArrayList supported = new ArrayList();
        // Adapters whose isSupported is false are left out, so the list can be empty; in that case
        // neither socket method finds a match.
        for (Object it : nonNull) {
            if (((SocketAdapter) it).isSupported()) {
                supported.add(it);
            }
        }
        this.providers = supported;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Iterator iterator;
        Object next;
        Object obj2;
        // Linear search for the first adapter that claims the socket. On API 29, a matching
        // Android10SocketAdapter wins even if Conscrypt, later in the list, would also match.
        iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj2 = null;
                break;
            }
            next = iterator.next();
            if (((SocketAdapter) next).matchesSocket(socket)) {
                obj2 = next;
                break;
            }
        } while (true);
        SocketAdapter adapter = (SocketAdapter) obj2;
        // With no matching adapter, no TLS extensions are set and the socket is left as it was.
        if (adapter == null) {
            return;
        }
        adapter.configureTlsExtensions(socket, hostname, protocols);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        Object obj2;
        Object next;
        Iterator iterator = this.providers.iterator();
        do {
            if (!iterator.hasNext()) {
                obj2 = null;
                break;
            }
            next = iterator.next();
            if (((SocketAdapter) next).matchesSocket(socket)) {
                obj2 = next;
                break;
            }
        } while (true);
        SocketAdapter adapter = (SocketAdapter) obj2;
        // Null means no adapter claimed the socket, so no negotiated protocol is reported.
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedProtocol(socket);
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;
        // The constructor may reject the trust manager with IllegalArgumentException; that is
        // swallowed, so the fallback below is used instead.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException illegalArgumentException) {
        }
        if (extensions != null) {
            return new AndroidCertificateChainCleaner(trustManager, extensions);
        }
        // Fallback path: chain cleaning is driven by a trust root index built from the same trust
        // manager.
        return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
    }
}
