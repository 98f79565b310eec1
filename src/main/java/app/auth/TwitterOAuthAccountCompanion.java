/*
 * Companion accessor returning the shared TwitterOAuthAccountSerializer instance.
 */
package app.auth;

import kotlinx.serialization.KSerializer;

public final class TwitterOAuthAccountCompanion {
    public final KSerializer serializer() {
        return TwitterOAuthAccountSerializer.INSTANCE;
    }
}
