/*
 * Kotlin mutable property reference to UtcOffsetFieldContainer's isNegative flag: get casts the
 * receiver and returns isNegative(), and set casts the receiver and the value and calls
 * setNegative.
 */
package app.resource;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlinx.datetime.format.UtcOffsetFieldContainer;

/**
 * Accessor for UtcOffsetFieldContainer's isNegative flag: k reads it, and l writes it through p.
 */
public final class NegativeFlagProperty extends MutablePropertyReference1Impl {
    /**
     * Single shared instance that NegativeFlagHolder wraps; set expects a Boolean or null, and any
     * other value fails the cast.
     */
    public static final NegativeFlagProperty negativeProperty = new NegativeFlagProperty(UtcOffsetFieldContainer.class, "isNegative", "isNegative()Ljava/lang/Boolean;");

    @Override
    public final Object get(Object obj) {
        UtcOffsetFieldContainer stringDecoder = (UtcOffsetFieldContainer) obj;

        return stringDecoder.isNegative();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((UtcOffsetFieldContainer) obj).setNegative((Boolean) obj2);
    }

    public NegativeFlagProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
