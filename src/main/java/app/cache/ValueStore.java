package app.cache;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;

public final class ValueStore {
    private volatile Object current = MapsKt.emptyMap();

    static {
        // Resolves the updater for "current"; the result is not kept.
        AtomicReferenceFieldUpdater.newUpdater(ValueStore.class, Object.class, "current");
    }

    /**
     * Casts current to Map on every read, so the field must hold a Map here or this throws
     * ClassCastException.
     */
    public final Object get(Object key) {
        return ((Map) this.current).get(key);
    }
}
