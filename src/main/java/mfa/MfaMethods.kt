package mfa

import app.auth.mfa.MfaEnrollmentFlow

/** The user's MFA methods (ServiceProvider2 case 19; LanviraUser.mfa): [sms] and [totp]. */
class MfaMethods(
    val sms: MfaMethod<MfaEnrollmentFlow>,
    val totp: MfaMethod<MfaSetup>,
) {
    /** Read as `mfa.methods.crossAppAuthProcessor` (WalletActionContinuation case 3): these methods. */
    val methods: MfaMethods get() = this

    /** The SMS enrolment, whose enroll(code, phoneNumber) enrols the phone (WalletActionContinuation case 3). */
    val crossAppAuthProcessor: MfaEnrollmentFlow get() = sms.enrollment
}
