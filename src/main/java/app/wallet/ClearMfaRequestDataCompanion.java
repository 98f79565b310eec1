package app.wallet;

public final class ClearMfaRequestDataCompanion {
    /**
     * Returns the shared ClearMfaRequestDataSerializer instance.
     */
    public final ib.a_2 serializer() {
        return ClearMfaRequestDataSerializer.INSTANCE;
    }
}
