/*
 * Hands out the CreateAdditionalWalletResponseSerializer singleton for this response type.
 */
package app.wallet;

public final class CreateAdditionalWalletResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateAdditionalWalletResponseSerializer.INSTANCE;
    }
}
