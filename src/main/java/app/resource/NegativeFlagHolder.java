package app.resource;

public final class NegativeFlagHolder {
    /**
     * Every holder wraps the one shared negativeProperty accessor.
     */
    public final bb.s_2 flag = new bb.s_2(NegativeFlagProperty.negativeProperty);
}
