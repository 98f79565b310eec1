/*
 * Gives callers the ApiAuthenticatorSelectionSerializer singleton through serializer().
 */
package passkey;

public final class ApiAuthenticatorSelectionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiAuthenticatorSelectionSerializer.INSTANCE;
    }
}
