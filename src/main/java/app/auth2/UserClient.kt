package app.auth2

import app.auth.mfa.MfaEnrollmentFlow
import mfa.MfaMethod
import mfa.MfaMethods
import mfa.MfaSetup

/**
 * What LanviraUser.getClient() gives the Flutter steps (AuthStepCoroutine): the SMS method as
 * [mfa] (mfa.apiClient.sendSms(), mfa.verify()) and the TOTP set-up as [passkey].totp (enroll()).
 */
class UserClient(methods: MfaMethods) {
    val mfa: MfaMethod<MfaEnrollmentFlow> = methods.sms

    val passkey: Passkey = Passkey(methods.totp.enrollment)

    class Passkey(val totp: MfaSetup)
}
