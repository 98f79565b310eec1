package app.network;

/**
 * Gives access to the shared serializer singleton for TransferConflictingAccount.
 */
public final class TransferConflictingAccountCompanion {
    public final ib.a_2 serializer() {
        return TransferConflictingAccountSerializer.INSTANCE;
    }
}
