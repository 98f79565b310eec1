/*
 * Returns the UserInfoSerializer singleton from serializer().
 */
package passkey;

public final class UserInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
