/*
 * Supplies the shared SolanaSignTransactionParamsSerializer singleton as this type's serializer.
 */
package app.rpc2;

import kotlinx.serialization.KSerializer;

public final class SolanaSignTransactionParamsCompanion {
    public final KSerializer<SolanaSignTransactionParams> serializer() {
        return SolanaSignTransactionParamsSerializer.INSTANCE;
    }
}
