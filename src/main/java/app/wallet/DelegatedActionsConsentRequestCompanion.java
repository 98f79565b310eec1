package app.wallet;

public final class DelegatedActionsConsentRequestCompanion {
    /**
     * Returns DelegatedActionsConsentSerializer, which produces DelegateWalletsResponse values.
     */
    public final ib.a_2 serializer() {
        return DelegatedActionsConsentSerializer.INSTANCE;
    }
}
