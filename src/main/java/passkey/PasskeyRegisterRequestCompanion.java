/*
 * Returns the PasskeyRegisterRequestSerializer singleton from serializer().
 */
package passkey;

public final class PasskeyRegisterRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PasskeyRegisterRequestSerializer.INSTANCE;
    }
}
