/*
 * Wraps one Ktor HttpClient so it can be passed around and compared as a value; equality, hash and
 * text all defer to the client.
 */
package app.network;

import io.ktor.client.HttpClient;

public final class KtorProvider {
    public final HttpClient httpClient;

    public KtorProvider(HttpClient walletRequest) {
        this.httpClient = walletRequest;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KtorProvider) {
                // Two providers match only when their clients are equal; unless HttpClient
                // overrides equals, that means the same instance.
                if (this.httpClient.equals(((KtorProvider) obj).httpClient)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.httpClient.hashCode();
    }

    public final String toString() {
        return "KtorProvider(httpClient=" + this.httpClient + ")";
    }
}
