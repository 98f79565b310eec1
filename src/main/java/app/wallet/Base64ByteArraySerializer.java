package app.wallet;

public final class Base64ByteArraySerializer implements ib.a_2 {
    public static final Base64ByteArraySerializer INSTANCE = new Base64ByteArraySerializer();

    public static final mb.e1 descriptor = j4.b_2.L("Base64ByteArray");

    @Override
    public final kb.e_2 c() {
        return descriptor;
    }

    @Override
    public final void d(lb.d_2 encoder, Object value) {
        byte[] bytes = (byte[]) value;
        // A null value throws here, before anything is encoded.
        bytes.getClass();
        // Writes the bytes as one string. e must decode with the same ca.c_2.e setting to get them
        // back.
        encoder.C(ca.c_2.b(ca.c_2.e, bytes));
    }

    @Override
    public final Object e(lb.c_2 decoder) {
        return ca.c_2.a(ca.c_2.e, decoder.F());
    }
}
