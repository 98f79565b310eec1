package app.context;

import g6.c_2;

import g7.d_2;

import io.ktor.utils.io.n_2;

import u9.g_2;

import x6.m_2;
import x6.u_2;
import x6.v_2;

/**
 * The fixed parts come from this object, and e through h forward to the delegate.
 */
public final class ChannelContext extends u6.b_2 {
    public final RequestContext context;
    public final ea.a_2 channelSource;
    public final u6.b_2 delegate;
    public final m_2 options;
    public final g_2 coroutineContext;

    public ChannelContext(RequestContext context, ea.a_2 channelSource, u6.b_2 delegate, m_2 options) {
        // Throws NullPointerException right away when options is null.
        options.getClass();
        this.context = context;
        this.channelSource = channelSource;
        this.delegate = delegate;
        this.options = options;
        // Read once here, so a later change in the delegate's value is not seen.
        this.coroutineContext = delegate.a();
    }

    @Override public g_2 a() { return coroutineContext; }
    @Override public m_2 b() { return options; }
    @Override public c_2 c() { return context; }
    // The channel is fetched from the source on every call.
    @Override public n_2 d() { return (n_2) channelSource.b(); }
    @Override public d_2 e() { return delegate.e(); }
    @Override public d_2 f() { return delegate.f(); }
    @Override public v_2 g() { return delegate.g(); }
    @Override public u_2 h() { return delegate.h(); }
}
