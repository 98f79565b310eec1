/*
 * Returns the shared SetMfaTokenRequestSerializer instance as the serializer for
 * SetMfaTokenResponse.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class SetMfaTokenResponseCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer serializer() {
        return SetMfaTokenRequestSerializer.INSTANCE;
    }
}
