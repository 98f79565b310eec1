/*
 * Runs one authentication action, chosen by an integer code, as a suspending function that takes a
 * coroutine scope, and reports its outcome to a callback. The constructor stores the callback, a
 * single optional string argument and the code. invoke then picks a branch and calls the shared
 * client held in AuthHolder. Each branch turns the returned Result into an
 * AuthReporter.reportSuccess or reportError call. Any Exception thrown along the way is caught and
 * reported under the same error code as that branch's failure path. Branches that act on the
 * signed-in user fetch it first and stop early when there is none.
 */
package app.auth3

import app.callback.AuthCallback
import app.holder.AuthHolder
import app.report.AuthReporter
import app.media.codec.AuthMapper
import kotlinx.coroutines.CoroutineScope

/**
 * One auth operation, selected by [operationId], run against [AuthHolder.lanvira].
 * The outcome is reported to [result].
 *
 * Operation codes:
 *  0 — send an OTP code (sms)
 *  1 — unlink (sms)
 *  2 — complete a pending MFA prompt, with an error when [argument] is set
 *  3 — verify passkey MFA
 *  4 — enroll SMS MFA
 *  5 — verify SMS MFA
 *  6 — enroll TOTP MFA
 *  7 — verify TOTP MFA
 *  8 — passkey login
 *  9 — passkey unlink
 *  10, 11 — unlink a linked account
 *  12 — send an OTP code (email)
 *  13 — unlink (email)
 *  other — remove all signers of the wallet whose address is [argument]
 */
public final class AuthOperation : suspend (CoroutineScope) -> Unit {

    /** The operation discriminator; selects the branch to execute. */
    private val operationId: Int

    /** Receives the success value or the error of the operation. */
    private val result: AuthCallback

    /**
     * The one input for the selected action. It is passed unchanged to most calls. Code 2 turns it
     * into an Exception message, and the fallback branch matches it against wallet addresses, so
     * whether null is acceptable depends on the code.
     */
    private val argument: String?

    constructor(
        result: AuthCallback,
        argument: String?,
        operationId: Int,
    ) {
        this.operationId = operationId
        this.result = result
        this.argument = argument
    }

    /**
     * Stores the same three fields as the first constructor, with argument and result swapped.
     * AuthCallback and String? are different types, so the order at the call site picks the
     * overload, and the stored state is the same either way.
     */
    constructor(
        argument: String?,
        result: AuthCallback,
        operationId: Int,
    ) {
        this.operationId = operationId
        this.argument = argument
        this.result = result
    }

    /**
     * Each branch ends in a reportSuccess or reportError call. The early return statements leave
     * invoke entirely, which skips nothing because the when is the last statement.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (operationId) {
            0 -> try {
                // On success the callback gets the constant true rather than a payload. A failed
                // Result and a thrown exception both map to SEND_OTP_ERROR with null as the last
                // reportError argument.
                AuthHolder.lanvira.sms.sendCode(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e -> AuthReporter.reportError(result, "SEND_OTP_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "SEND_OTP_ERROR", handlerException.message, null)
            }

            1 -> try {
                // The unlinked user is converted with AuthMapper.toMap, so the callback receives a
                // map rather than the user object.
                AuthHolder.lanvira.sms.unlink(argument).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "UNLINK_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "UNLINK_ERROR", handlerException.message, null)
            }

            2 -> try {
                // A non-null argument becomes the message of a new Exception, so "cancelled" leads
                // to complete(Exception("cancelled")). A null argument completes the prompt with
                // null. Success is reported as soon as complete returns on either path; only a
                // thrown exception becomes MFA_ERROR.
                if (argument != null) {
                    AuthHolder.lanvira.mfa.complete(Exception(argument))
                } else {
                    AuthHolder.lanvira.mfa.complete(null)
                }
                AuthReporter.reportSuccess(result, null)
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "MFA_ERROR", handlerException.message, null)
            }

            3 -> try {
                // Codes 3 to 7 and the fallback branch all need a current user. When currentUser
                // returns null, they report USER_NOT_AUTHENTICATED and return before touching any
                // MFA or wallet API.
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // The error code comes from AuthHolder.errorCode(e) when it returns non-null and
                // falls back to MFA_PASSKEY_ERROR otherwise. The catch block below uses the same
                // rule for thrown exceptions.
                user.mfa.passkey.verifier.verify(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e ->
                        AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_PASSKEY_ERROR", e.message, null)
                    },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "MFA_PASSKEY_ERROR",
                    handlerException.message,
                    null,
                )
            }

            4 -> try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // Enrolling SMS MFA reports true on success. The TOTP enrollment in code 6 reports
                // a mapped user instead.
                user.mfa.sms.enrollment.enroll(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e ->
                        AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR", e.message, null)
                    },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "MFA_SMS_ERROR",
                    handlerException.message,
                    null,
                )
            }

            5 -> try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // Verifies SMS MFA using the argument. It shares the MFA_SMS_ERROR fallback with
                // enrollment, so the callback cannot tell these two steps apart by the fallback
                // code alone.
                user.mfa.sms.verifier.verify(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e ->
                        AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR", e.message, null)
                    },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "MFA_SMS_ERROR",
                    handlerException.message,
                    null,
                )
            }

            6 -> try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // Unlike the other MFA branches, success here sends the updated user through
                // AuthMapper.toMap. Callers therefore receive a map, not true.
                user.mfa.totp.enrollment.enroll(argument).fold(
                    onSuccess = { updatedUser -> AuthReporter.reportSuccess(result, AuthMapper.toMap(updatedUser)) },
                    onFailure = { e ->
                        AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_TOTP_ERROR", e.message, null)
                    },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "MFA_TOTP_ERROR",
                    handlerException.message,
                    null,
                )
            }

            7 -> try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // Verifies TOTP MFA and reports true on success, with MFA_TOTP_ERROR as the
                // fallback code.
                user.mfa.totp.verifier.verify(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e ->
                        AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_TOTP_ERROR", e.message, null)
                    },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "MFA_TOTP_ERROR",
                    handlerException.message,
                    null,
                )
            }

            8 -> try {
                // Passkey login does not look up a current user first. Its error code is always
                // PASSKEY_LOGIN_ERROR, with no errorCode lookup.
                AuthHolder.lanvira.passkey.login(argument).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "PASSKEY_LOGIN_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "PASSKEY_LOGIN_ERROR", handlerException.message, null)
            }

            9 -> try {
                // The second argument to unlink is always true in this branch. The result is the
                // updated user, mapped before reporting.
                AuthHolder.lanvira.passkey.unlink(argument, true).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "PASSKEY_UNLINK_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "PASSKEY_UNLINK_ERROR", handlerException.message, null)
            }

            10 -> try {
                // Codes 10 and 11 differ only in whether siwe or siws performs the unlink. Both
                // report UNLINK_ERROR on failure, so the code alone does not reveal which one
                // failed.
                AuthHolder.lanvira.siwe.unlinkWallet(argument).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "UNLINK_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "UNLINK_ERROR", handlerException.message, null)
            }

            11 -> try {
                AuthHolder.lanvira.siws.unlinkWallet(argument).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "UNLINK_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "UNLINK_ERROR", handlerException.message, null)
            }

            12 -> try {
                AuthHolder.lanvira.email.sendCode(argument).fold(
                    onSuccess = { AuthReporter.reportSuccess(result, true) },
                    onFailure = { e -> AuthReporter.reportError(result, "SEND_OTP_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                // This catch block passes the thrown exception itself as the last reportError
                // argument, while every other catch block passes null. The Result failure path
                // just above also passes null.
                AuthReporter.reportError(result, "SEND_OTP_ERROR", handlerException.message, handlerException)
            }

            13 -> try {
                // Unlinks email and maps the returned user. Failures share UNLINK_ERROR with codes
                // 1, 10 and 11.
                AuthHolder.lanvira.email.unlink(argument).fold(
                    onSuccess = { user -> AuthReporter.reportSuccess(result, AuthMapper.toMap(user)) },
                    onFailure = { e -> AuthReporter.reportError(result, "UNLINK_ERROR", e.message, null) },
                )
            } catch (handlerException: Exception) {
                AuthReporter.reportError(result, "UNLINK_ERROR", handlerException.message, null)
            }

            else -> try {
                // The else branch handles every code not listed above, for example 14 or -1, so
                // any unrecognised code tries to remove wallet signers.
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user == null) {
                    AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    return
                }
                // Look the address up among the first wallet list, then the second.
                val wallet = user.ethereumWallets.firstOrNull { it.address == argument }
                    ?: user.solanaWallets.firstOrNull { it.address == argument }
                // Neither list contained the address, so the branch reports WALLET_NOT_FOUND and
                // returns without calling removeAllSigners.
                if (wallet == null) {
                    AuthReporter.reportError(result, "WALLET_NOT_FOUND", "No wallet found for the given address.", null)
                    return
                }
                // Success reports null as the value, the same as code 2.
                wallet.removeAllSigners().fold(
                    onSuccess = { AuthReporter.reportSuccess(result, null) },
                    onFailure = { e ->
                        AuthReporter.reportError(
                            result,
                            AuthHolder.errorCode(e) ?: "REMOVE_ALL_SIGNERS_ERROR",
                            e.message,
                            null,
                        )
                    },
                )
            } catch (handlerException: Exception) {
                // Thrown exceptions follow the same errorCode-then-fallback rule as the Result
                // failure path above.
                AuthReporter.reportError(
                    result,
                    AuthHolder.errorCode(handlerException) ?: "REMOVE_ALL_SIGNERS_ERROR",
                    handlerException.message,
                    null,
                )
            }
        }
    }
}
