/*
 * Kotlin mutable property reference to UtcOffsetFieldContainer's totalHoursAbs: get casts the
 * receiver and returns getTotalHoursAbs(), and set casts the receiver and stores an Integer
 * through setTotalHoursAbs.
 */
package app.resource;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlinx.datetime.format.UtcOffsetFieldContainer;

/**
 * Accessor for UtcOffsetFieldContainer's totalHoursAbs value: k reads it through e, and l writes it through A.
 */
public final class TotalHoursAbsProperty extends MutablePropertyReference1Impl {
    /**
     * Single shared instance; set accepts an Integer or null, and any other value type fails the
     * cast with ClassCastException.
     */
    public static final TotalHoursAbsProperty totalHoursProperty = new TotalHoursAbsProperty(UtcOffsetFieldContainer.class, "totalHoursAbs", "getTotalHoursAbs()Ljava/lang/Integer;");

    @Override
    public final Object get(Object obj) {
        return ((UtcOffsetFieldContainer) obj).getTotalHoursAbs();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((UtcOffsetFieldContainer) obj).setTotalHoursAbs((Integer) obj2);
    }

    public TotalHoursAbsProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
