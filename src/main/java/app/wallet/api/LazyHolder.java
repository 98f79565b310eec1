/*
 * Holds a shared lazy value from ResourceFactory(5); PUBLICATION mode may run it concurrently but
 * keeps one result.
 */
package app.wallet.api;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public static final Object lazyValue$delegate;

    static {
        app.rpc.ResourceFactory initializer = new app.rpc.ResourceFactory(5);
        lazyValue$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
