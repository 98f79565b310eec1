/*
 * Returns the UnknownTypeSerializer singleton as UnknownAccount's serializer.
 */
package app.auth;

public final class UnknownAccountCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UnknownTypeSerializer.INSTANCE;
    }
}
