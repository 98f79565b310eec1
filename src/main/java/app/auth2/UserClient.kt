package app.auth2

import app.auth.mfa.MfaEnrollmentFlow
import mfa.MfaMethod
import mfa.MfaMethods
import mfa.MfaSetup
import passkey.PasskeyAuth

/**
 * What LanviraUser.getClient() gives the Flutter steps (AuthStepCoroutine): the SMS method as
 * [mfa] (mfa.apiClient.sendSms(), mfa.verify()), the TOTP set-up as [passkey].totp (enroll()), the passkey MFA
 * registration as [passkey].register() and its switch as [mfaClient].setEnabled().
 */
class UserClient(private val methods: MfaMethods) {
    val mfa: MfaMethod<MfaEnrollmentFlow> = methods.sms

    val passkey: Passkey = Passkey(methods.totp.enrollment, methods)

    /** Passkey MFA on or off (MfaContinuation run 0). */
    val mfaClient: PasskeyAuth get() = methods.passkey

    class Passkey(val totp: MfaSetup, private val methods: MfaMethods) {
        /** Registers the user's passkeys for MFA (AuthStepCoroutine.registerPasskey). */
        suspend fun register() = methods.passkey.setEnabled(true)
    }
}
