package app.resource;

/**
 * Accessor for l1_2's totalHoursAbs value: k reads it through e, and l writes it through A.
 */
public final class TotalHoursAbsProperty extends fa.l_2 {
    public static final TotalHoursAbsProperty totalHoursProperty = new TotalHoursAbsProperty(l1_2.class, "totalHoursAbs", "getTotalHoursAbs()Ljava/lang/Integer;");

    @Override
    public final Object k(Object obj) {
        return ((l1_2) obj).e();
    }

    @Override
    public final void l(Object obj, Object obj2) {
        ((l1_2) obj).A((Integer) obj2);
    }

    public TotalHoursAbsProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
