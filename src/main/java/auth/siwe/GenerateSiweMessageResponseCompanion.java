/*
 * Returns the single GenerateSiweMessageResponseSerializer instance for
 * GenerateSiweMessageResponse.
 */
package auth.siwe;

public final class GenerateSiweMessageResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return GenerateSiweMessageResponseSerializer.INSTANCE;
    }
}
