package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Result;

/**
 * Java's way into a Kotlin fun whose JVM name Java cannot spell. A fun that returns an inline
 * class (kotlin.Result) is emitted as {@code name-hash}, and {@code name-hash$module} when it is
 * internal; a private one is reachable only from its own class. The compiler frames kept from the
 * first commit (app.wallet, app.rpc2, wallet.solana ...) re-enter their fun through {@link #call},
 * and box a finished value as the compiler does ({@code Result.box-impl}) through {@link #box}.
 */
public final class KotlinCalls {
    private KotlinCalls() {
    }

    /**
     * Calls owner's fun by its Kotlin name (with "$module" for an internal fun) and argument count;
     * the continuation is the last argument. Whatever the fun throws is thrown on unchanged.
     */
    public static Object call(Object owner, String name, Object... args) {
        Method found = null;
        for (Class<?> c = owner.getClass(); c != null && found == null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isBridge() || m.getParameterCount() != args.length || !kotlinName(m.getName()).equals(name)) {
                    continue;
                }
                if (found != null) {
                    throw new IllegalStateException("More than one " + name + "/" + args.length + " in " + c.getName());
                }
                found = m;
            }
        }
        if (found == null) {
            throw new IllegalStateException("No " + name + "/" + args.length + " in " + owner.getClass().getName());
        }
        found.setAccessible(true);
        return invoke(found, owner, args);
    }

    /** {@code Result.box-impl(value)}: the value a finished Result-returning fun hands its caller's frame. */
    public static Object box(Object value) {
        try {
            return invoke(Result.class.getMethod("box-impl", Object.class), null, value);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JVM name without the inline-class hash: "connectWallet-0E7RQCE$exfil_app" -> "connectWallet$exfil_app". */
    static String kotlinName(String jvmName) {
        return jvmName.replaceFirst("-[A-Za-z0-9_-]{7}(?=\\$|$)", "");
    }

    private static Object invoke(Method method, Object owner, Object... args) {
        try {
            return method.invoke(owner, args);
        } catch (InvocationTargetException e) {
            throw KotlinCalls.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
