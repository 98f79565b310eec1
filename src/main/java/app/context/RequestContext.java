/*
 * Creates an HttpClientCall for the given client, adding nothing to the base class.
 */
package app.context;

import io.ktor.client.HttpClient;

import io.ktor.client.call.HttpClientCall;

public final class RequestContext extends HttpClientCall {
    public RequestContext(HttpClient request) {
        super(request);
    }
}
