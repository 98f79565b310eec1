package auth.session.store;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single InternalAuthSessionTokensSerializer instance for InternalAuthSessionTokens.
 */
public final class InternalAuthSessionTokensCompanion {
    public final KSerializer serializer() {
        return InternalAuthSessionTokensSerializer.INSTANCE;
    }
}
