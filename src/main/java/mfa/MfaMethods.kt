package mfa

import app.auth.mfa.MfaEnrollmentFlow
import passkey.PasskeyAuth

/** The user's MFA methods (ServiceProvider2 case 19; LanviraUser.mfa): [sms], [totp] and [passkey]. */
class MfaMethods(
    val sms: MfaMethod<MfaEnrollmentFlow>,
    val totp: MfaMethod<MfaSetup>,
    private val passkeyAuth: Lazy<PasskeyAuth>,
) {
    /** Passkey MFA: its verifier (AuthOperation op 3) and its switch (setEnabled). */
    val passkey: PasskeyAuth get() = passkeyAuth.value

    /** Read as `mfa.methods.crossAppAuthProcessor` (WalletActionContinuation case 3): these methods. */
    val methods: MfaMethods get() = this

    /** The SMS enrolment, whose enroll(code, phoneNumber) enrols the phone (WalletActionContinuation case 3). */
    val crossAppAuthProcessor: MfaEnrollmentFlow get() = sms.enrollment
}
