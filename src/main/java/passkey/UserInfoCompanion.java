package passkey;

/**
 * Returns the one shared UserInfoSerializer instance rather than a new one per call.
 */
public final class UserInfoCompanion {
    public final ib.a_2 serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
