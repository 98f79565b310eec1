package auth.siwe;

public final class GenerateSiweMessageResponseCompanion {
    /**
     * Always returns the one shared INSTANCE and never creates a new serializer.
     */
    public final ib.a_2 serializer() {
        return GenerateSiweMessageResponseSerializer.INSTANCE;
    }
}
