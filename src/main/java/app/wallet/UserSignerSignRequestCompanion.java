/*
 * Returns the UserSignerSignRequestSerializer instance, which UserSignerSignResponse exposes
 * through its Companion field.
 */
package app.wallet;

import kotlinx.serialization.KSerializer;

public final class UserSignerSignRequestCompanion {
    @org.jetbrains.annotations.NotNull
    public final KSerializer serializer() {
        return UserSignerSignRequestSerializer.INSTANCE;
    }
}
