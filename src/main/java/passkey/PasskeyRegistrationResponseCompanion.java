/*
 * Hands out the PasskeyRegistrationResponseSerializer singleton via serializer().
 */
package passkey;

public final class PasskeyRegistrationResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PasskeyRegistrationResponseSerializer.INSTANCE;
    }
}
