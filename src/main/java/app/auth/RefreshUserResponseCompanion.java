/*
 * Returns the shared RefreshUserResponseSerializer singleton for RefreshUserResponse.
 */
package app.auth;

public final class RefreshUserResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RefreshUserResponseSerializer.INSTANCE;
    }
}
