package app.resource;

/**
 * Accessor for l1_2's isNegative flag: k reads it, and l writes it through p.
 */
public final class NegativeFlagProperty extends fa.l_2 {
    public static final NegativeFlagProperty negativeProperty = new NegativeFlagProperty(l1_2.class, "isNegative", "isNegative()Ljava/lang/Boolean;");

    @Override
    public final Object k(Object obj) {
        l1_2 stringDecoder = (l1_2) obj;

        return stringDecoder.isNegative();
    }

    @Override
    public final void l(Object obj, Object obj2) {
        ((l1_2) obj).p((Boolean) obj2);
    }

    public NegativeFlagProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
