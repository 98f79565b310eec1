/*
 * Marks linked-account types and exposes their shared polymorphic serializer through Companion.
 */
package app.auth;

@kotlinx.serialization.Serializable
public interface LinkedAccount {
    public static final LinkedAccountResponseCompanion Companion = LinkedAccountResponseCompanion.INSTANCE;
}
