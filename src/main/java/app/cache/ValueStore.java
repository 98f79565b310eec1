package app.cache;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import m2.a_2;
import r9.q_2;

public final class ValueStore {
    private volatile Object current = q_2.f;

    static {
        // Resolves the updater for "current"; the result is not kept.
        AtomicReferenceFieldUpdater.newUpdater(ValueStore.class, Object.class, "current");
    }

    /**
     * Casts current to Map on every read, so the field must hold a Map here or this throws
     * ClassCastException.
     */
    public final Object get(a_2 key) {
        return ((Map) this.current).get(key);
    }
}
