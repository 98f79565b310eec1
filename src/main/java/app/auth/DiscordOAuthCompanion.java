/*
 * Returns the shared DiscordOAuthSerializer singleton for DiscordOAuthAccount.
 */
package app.auth;

public final class DiscordOAuthCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DiscordOAuthSerializer.INSTANCE;
    }
}
