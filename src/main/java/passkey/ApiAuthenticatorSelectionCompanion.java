package passkey;

/**
 * Returns the one shared ApiAuthenticatorSelectionSerializer instance rather than a new one per
 * call.
 */
public final class ApiAuthenticatorSelectionCompanion {
    public final ib.a_2 serializer() {
        return ApiAuthenticatorSelectionSerializer.INSTANCE;
    }
}
