/*
 * Returns the consent serializer, which builds and writes DelegateWalletsResponse objects.
 */
package app.wallet;

public final class DelegatedActionsConsentRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DelegatedActionsConsentSerializer.INSTANCE;
    }
}
