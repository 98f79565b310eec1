/*
 * Returns the SolanaSignTransactionRequestSerializer singleton as this type's serializer.
 */
package app.rpc2;

import kotlinx.serialization.KSerializer;

public final class SolanaSignTransactionRequestCompanion {
    public final KSerializer<SolanaSignTransactionRequest> serializer() {
        return SolanaSignTransactionRequestSerializer.INSTANCE;
    }
}
