/*
 * Finds the trusted root certificate for an issued certificate by reflectively invoking a given
 * method on a trust manager, which is expected to return a TrustAnchor or null. Equality and
 * hashing cover both the trust manager and the method.
 */
package app.media.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.TrustRootIndex;

public final class CustomTrustRootIndex implements TrustRootIndex {
    public final Method findByIssuerAndSignatureMethod;
    public final X509TrustManager trustManager;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The method gets the certificate as its only argument. A null result means no anchor;
            // a non-null result is cast to TrustAnchor, so any other return type fails with
            // ClassCastException.
            Object localTrustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, new Object[]{cert});
            return localTrustAnchor != null ? ((TrustAnchor) localTrustAnchor).getTrustedCert() : null;
        } catch (IllegalAccessException e) {
            // An access failure is treated as a setup error and surfaces as AssertionError rather
            // than as a lookup miss.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is read as no trusted root found.
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomTrustRootIndex)) {
            return false;
        }
        CustomTrustRootIndex other = (CustomTrustRootIndex) obj;
        return trustManager.equals(other.trustManager) && findByIssuerAndSignatureMethod.equals(other.findByIssuerAndSignatureMethod);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal indexes hash alike.
        return 31 * trustManager.hashCode() + findByIssuerAndSignatureMethod.hashCode();
    }

    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + trustManager + ", findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod + ')';
    }
}
