package app.wallet;

public final class MfaSetTokenRequestDataCompanion {
    /**
     * Returns the single shared MfaSetTokenRequestDataSerializer instance.
     */
    public final ib.a_2 serializer() {
        return MfaSetTokenRequestDataSerializer.INSTANCE;
    }
}
