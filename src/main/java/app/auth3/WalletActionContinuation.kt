/*
 * Runs one of eleven auth or wallet operations, chosen by an integer, and sends its outcome to an
 * AuthCallback. Every handler passes the same credential and identifier strings to a call on the
 * shared AuthHolder.lanvira object. It then unwraps the returned Result with fold, reporting
 * either a success payload or an error code with the exception message. Exceptions thrown outside
 * the Result are caught and reported under the same code as Result failures. The MFA, signer and
 * Solana handlers first need a current user from sessionComponent, and the last two also look up a
 * wallet whose address equals identifier.
 */
package app.auth3

import app.callback.AuthCallback
import app.holder.AuthHolder
import app.report.AuthReporter
import app.media.codec.AuthMapper
import app.rpc.WalletHandle
import wallet.solana.SolanaWallet

// Runs the auth or wallet action picked by [caseIndex] and reports its outcome to [sink].
class WalletActionContinuation(
    private val caseIndex: Int,
    private val sink: AuthCallback,
    private val credential: String,
    private val identifier: String,
) {
    /**
     * The operator form lets a caller run an instance as continuation(). Values 0 to 9 each map to
     * a named handler, and any other value, such as -1 or 12, falls through to signSolanaMessage.
     */
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> sendEmailOtpLink()
            1 -> sendPhoneOtpLogin()
            2 -> resendEmailOtp()
            3 -> sendMfaSms()
            4 -> passkeyLink()
            5 -> passkeySignup()
            6 -> smsLink()
            7 -> smsLogin()
            8 -> smsUpdate()
            9 -> removeSigner()
            else -> signSolanaMessage()
        }
    }

    /**
     * Success maps the result through AuthMapper.toMap. Failure, returned or thrown, always
     * reports LINK_ERROR, so the sink sees one code for both paths.
     */
    private suspend fun sendEmailOtpLink() {
        try {
            AuthHolder.lanvira.email.link(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "LINK_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "LINK_ERROR", e.message, null)
        }
    }

    /**
     * Calls email.login and reports under LOGIN_ERROR, the same code smsLogin uses, so the sink
     * cannot tell these two apart by code alone.
     */
    private suspend fun sendPhoneOtpLogin() {
        try {
            AuthHolder.lanvira.email.login(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "LOGIN_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "LOGIN_ERROR", e.message, null)
        }
    }

    /**
     * Calls email.update and reports the literal true on success, discarding whatever value the
     * Result held.
     */
    private suspend fun resendEmailOtp() {
        try {
            AuthHolder.lanvira.email.update(credential, identifier).fold(
                onSuccess = {
                    AuthReporter.reportSuccess(sink, true)
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "EMAIL_UPDATE_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "EMAIL_UPDATE_ERROR", e.message, null)
        }
    }

    /**
     * Enrolls through the current user's crossAppAuthProcessor, so a session must exist before
     * this case runs.
     */
    private suspend fun sendMfaSms() {
        try {
            // The elvis-plus-run pattern handles a null user by reporting USER_NOT_AUTHENTICATED
            // inside the run block.
            val user = AuthHolder.lanvira.sessionComponent.currentUser() ?: run {
                AuthReporter.reportError(
                    sink,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null,
                )
                // Because run is inline, this return leaves sendMfaSms itself, so enroll is never
                // reached without a user.
                return
            }
            // AuthHolder.errorCode(e) may supply a specific code. When it yields null, the
            // fallback is MFA_SMS_ERROR.
            user.mfa.methods.crossAppAuthProcessor.enroll(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR", e.message, null)
        }
    }

    /**
     * Links a passkey. Both failure paths report PASSKEY_LINK_ERROR.
     */
    private suspend fun passkeyLink() {
        try {
            AuthHolder.lanvira.passkey.link(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "PASSKEY_LINK_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "PASSKEY_LINK_ERROR", e.message, null)
        }
    }

    /**
     * Passkey signup follows the same fold pattern with its own PASSKEY_SIGNUP_ERROR code.
     */
    private suspend fun passkeySignup() {
        try {
            AuthHolder.lanvira.passkey.signup(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "PASSKEY_SIGNUP_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "PASSKEY_SIGNUP_ERROR", e.message, null)
        }
    }

    /**
     * SMS link reports the mapped result, or SMS_LINK_ERROR on any failure.
     */
    private suspend fun smsLink() {
        try {
            AuthHolder.lanvira.sms.link(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "SMS_LINK_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "SMS_LINK_ERROR", e.message, null)
        }
    }

    /**
     * Calls sms.login. Any failure reports LOGIN_ERROR, shared with sendPhoneOtpLogin.
     */
    private suspend fun smsLogin() {
        try {
            AuthHolder.lanvira.sms.login(credential, identifier).fold(
                onSuccess = { result ->
                    AuthReporter.reportSuccess(sink, AuthMapper.toMap(result))
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "LOGIN_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "LOGIN_ERROR", e.message, null)
        }
    }

    /**
     * Like resendEmailOtp, success sends true rather than the mapped result.
     */
    private suspend fun smsUpdate() {
        try {
            AuthHolder.lanvira.sms.update(credential, identifier).fold(
                onSuccess = {
                    AuthReporter.reportSuccess(sink, true)
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, "SMS_UPDATE_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, "SMS_UPDATE_ERROR", e.message, null)
        }
    }

    /**
     * Needs both a signed-in user and a wallet whose address equals identifier before calling
     * createWallet.
     */
    private suspend fun removeSigner() {
        try {
            val user = AuthHolder.lanvira.sessionComponent.currentUser() ?: run {
                AuthReporter.reportError(
                    sink,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null,
                )
                return
            }
            // Ethereum wallets are searched before Solana ones, so if both lists hold the address,
            // the Ethereum handle wins. The comparison is exact string equality.
            val handle: WalletHandle = user.ethereumWallets.firstOrNull { it.address == identifier }
                ?: user.solanaWallets.firstOrNull { it.address == identifier }
                ?: run {
                    AuthReporter.reportError(
                        sink,
                        "WALLET_NOT_FOUND",
                        "No wallet found for the given address.",
                        null,
                    )
                    // Returns from removeSigner, so no wallet call happens when the address
                    // matches nothing.
                    return
                }
            // createWallet receives credential. Its success value is ignored and null is reported.
            handle.createWallet(credential).fold(
                onSuccess = {
                    AuthReporter.reportSuccess(sink, null)
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "REMOVE_SIGNER_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "REMOVE_SIGNER_ERROR", e.message, null)
        }
    }

    /**
     * Signs credential as the message with the user's Solana wallet whose address equals
     * identifier.
     */
    private suspend fun signSolanaMessage() {
        try {
            val user = AuthHolder.lanvira.sessionComponent.currentUser() ?: run {
                AuthReporter.reportError(
                    sink,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null,
                )
                return
            }
            // Only solanaWallets is searched here, so an Ethereum address always ends in
            // WALLET_NOT_FOUND.
            val wallet: SolanaWallet = user.solanaWallets
                .firstOrNull { it.address == identifier }
                ?: run {
                    AuthReporter.reportError(
                        sink,
                        "WALLET_NOT_FOUND",
                        "No Solana wallet found for the user.",
                        null,
                    )
                    return
                }
            // The signature goes to reportSuccess unmapped, unlike the handlers that pass results
            // through AuthMapper.toMap.
            wallet.signer.sign(credential).fold(
                onSuccess = { signature ->
                    AuthReporter.reportSuccess(sink, signature)
                },
                onFailure = { e ->
                    AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "SOLANA_SIGN_MESSAGE_ERROR", e.message, null)
                },
            )
        } catch (e: Exception) {
            // Thrown errors use the same errorCode lookup and SOLANA_SIGN_MESSAGE_ERROR fallback
            // as Result failures.
            AuthReporter.reportError(sink, AuthHolder.errorCode(e) ?: "SOLANA_SIGN_MESSAGE_ERROR", e.message, null)
        }
    }
}
