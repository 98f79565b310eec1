package app.network;

/**
 * Gives access to the shared serializer singleton for TransferOtherUser.
 */
public final class TransferOtherUserCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TransferOtherUserSerializer.INSTANCE;
    }
}
