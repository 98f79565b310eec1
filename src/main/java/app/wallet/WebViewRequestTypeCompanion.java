package app.wallet;

public final class WebViewRequestTypeCompanion {
    public final ib.a_2 serializer() {
        // Reads the lazy delegate, so the enum serializer is built on the first call.
        return (ib.a_2) ((q9.e_2) WebViewRequestType.serializerDelegate).getValue();
    }
}
