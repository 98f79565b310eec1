/*
 * Hands out the session that belongs to a source and publishes at most one ClientSession per
 * provider. getOrCreateSession first rethrows any failure the source reports. It then races to
 * store a new ClientSession in the volatile content field by compare-and-set. The thread whose
 * store succeeds launches SessionCreateFunction and records the result in that session's delegate.
 * Callers that find a session already there, or lose the race, launch SuspendAuthTask over the
 * existing session instead.
 */
package app.client;

import auth.flow.SuspendAuthTask;

import codec.SessionCreateFunction;

import coroutines.StartMode;

import io.ktor.utils.io.k_2;
import io.ktor.utils.io.n_2;
import io.ktor.utils.io.v_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import lang.AuthHolder;

import pa.i0_2;

public final class SessionProvider {
    /**
     * Field updater over content, so threads can compare-and-set it without a lock; the string
     * must match the declared field name and type.
     */
    public static final AtomicReferenceFieldUpdater contentUpdater = AtomicReferenceFieldUpdater.newUpdater(SessionProvider.class, Object.class, "content");
    public final n_2 source;
    private volatile Object content;

    public SessionProvider(n_2 deferredSession) {
        deferredSession.getClass();
        this.source = deferredSession;
        this.content = null;
    }

    public final n_2 getOrCreateSession() {
        StartMode start = StartMode.DEFAULT;
        // A non-null failure from the source is rethrown unchecked before any session is created.
        if (this.source.b() != null) {
            Throwable th = this.source.b();
            th.getClass();
            throw sneakyThrow(th);
        }
        AuthHolder authHolder = new AuthHolder();
        Object obj = this.content;
        authHolder.value = obj;
        // Only an empty content field leads to creating a session; otherwise authHolder already
        // carries the existing one.
        if (obj == null) {
            ClientSession clientSession = new ClientSession(this);
            authHolder.value = clientSession;
            // Only the thread that publishes its session starts it; the others use the published one.
            while (true) {
                // If the swap fails but a re-read still shows null, the loop tries again. Once
                // content is non-null, this thread adopts that session and drops its own new one.
                if (!contentUpdater.compareAndSet(this, null, clientSession)) {
                    Object obj3 = contentUpdater.get(this);
                    if (obj3 != null) {
                        authHolder.value = this.content;
                        break;
                    }
                } else {
                    ClientSession clientSession2 = (ClientSession) authHolder.value;
                    clientSession2.getClass();
                    return (k_2) (clientSession2.delegate = v_2.l(start, i0_2.b, new SessionCreateFunction(clientSession2.provider, clientSession2, null, 6), 2)).value;
                }
            }
        }
        // Reached when a session was already present or another thread published first; authHolder
        // carries that session into SuspendAuthTask.
        return (k_2) v_2.l(start, null, new SuspendAuthTask(authHolder, null, 10), 3).value;
    }

    // Rethrows the stored failure without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
