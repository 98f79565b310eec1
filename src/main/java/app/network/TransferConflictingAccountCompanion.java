/*
 * Returns the shared serializer for TransferConflictingAccount.
 */
package app.network;

public final class TransferConflictingAccountCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TransferConflictingAccountSerializer.INSTANCE;
    }
}
