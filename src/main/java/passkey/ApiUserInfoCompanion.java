/*
 * Exposes the ApiUserInfoSerializer singleton through serializer().
 */
package passkey;

public final class ApiUserInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiUserInfoSerializer.INSTANCE;
    }
}
