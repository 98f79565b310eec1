/*
 * Presents a response that reuses an existing HttpResponse for status, protocol version and
 * timestamps while supplying its own call, headers and body source. The delegate is asked for
 * these values on each read. The coroutine context is copied from it once, when the object is
 * built.
 */
package app.context;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.statement.HttpResponse;

import io.ktor.util.date.GMTDate;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

/**
 * The fixed parts come from this object, and getRequestTime through getVersion forward to the delegate.
 */
public final class ChannelContext extends HttpResponse {
    public final RequestContext context;
    public final Function0 channelSource;
    public final HttpResponse delegate;
    public final Headers options;
    public final CoroutineContext coroutineContext;

    public ChannelContext(RequestContext context, Function0 channelSource, HttpResponse delegate, Headers options) {
        // getClass() makes a null headers argument fail with NullPointerException before any field
        // is set.
        options.getClass();
        this.context = context;
        this.channelSource = channelSource;
        this.delegate = delegate;
        this.options = options;
        // Read once here; getCoroutineContext returns this stored value instead of asking the
        // delegate again.
        this.coroutineContext = delegate.getCoroutineContext();
    }

    @Override public CoroutineContext getCoroutineContext() { return coroutineContext; }
    @Override public Headers getHeaders() { return options; }
    /**
     * Returns the RequestContext passed in, not the delegate's call.
     */
    @Override public HttpClientCall getCall() { return context; }
    // The channel is fetched from the source on every call.
    @Override public ByteReadChannel getRawContent() { return (ByteReadChannel) channelSource.invoke(); }
    @Override public GMTDate getRequestTime() { return delegate.getRequestTime(); }
    @Override public GMTDate getResponseTime() { return delegate.getResponseTime(); }
    @Override public HttpStatusCode getStatus() { return delegate.getStatus(); }
    @Override public HttpProtocolVersion getVersion() { return delegate.getVersion(); }
}
