/*
 * Keeps one shared value that is computed lazily on first access. In publication mode, threads
 * that race may each run the initializer, but only one result is stored.
 */
package app.wallet.api;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public static final Object lazyValue$delegate;

    static {
        a9.a_2 initializer = new a9.a_2(5);
        lazyValue$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
