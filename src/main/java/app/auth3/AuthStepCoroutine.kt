/*
 * Bridges authentication operations to one callback. Each suspend method reaches the shared
 * session object through AuthHolder.lanvira, runs one operation and sends its outcome through
 * AuthReporter.reportSuccess or reportError. Failures arrive by two routes: an exception thrown
 * inside the try block, or the failure branch of an onSuccess/onFailure chain. Within each method
 * both routes use the same error code or fallback. Methods that act on a signed-in user call
 * currentUser() first and report early when it is null. The only field is the callback, so results
 * depend on whatever state AuthHolder holds at the moment of each call.
 */
package app.auth3

import app.callback.AuthCallback
import app.media.codec.AuthMapper
import app.report.AuthReporter
import app.holder.AuthHolder

/**
 * Every report made by this class goes to this callback, so one instance serves one caller's
 * stream of responses.
 */
class AuthStepCoroutine(private val callback: AuthCallback) {

    suspend fun fetchAuthState() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val authState = sessionComponent.currentState()
            // AuthMapper turns the state into a map before reporting; an exception from the
            // lookup, the state read or the mapping becomes GET_AUTH_STATE_ERROR carrying the
            // exception message.
            val resultMap = AuthMapper.toAuthStateMap(authState)

            AuthReporter.reportSuccess(callback, resultMap)
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "GET_AUTH_STATE_ERROR", e.message, null)
        }
    }

    suspend fun awaitReady() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val client = sessionComponent.client
            // Suspends until the client's awaitReady returns, and only then is success reported
            // with a null payload, so the callback firing signals readiness.
            client.awaitReady()

            AuthReporter.reportSuccess(callback, null)
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "AWAIT_READY_ERROR", e.message, null)
        }
    }

    suspend fun fetchAccessToken() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            // A null user reports USER_NOT_FOUND and returns before fetchUserInfo is called, so
            // this case never reaches the catch block.
            if (user == null) {
                AuthReporter.reportError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
                return
            }

            // Success passes the fetched userInfo object as it is, without AuthMapper; failure
            // uses the same code as the catch below, so callers see one code whether the call
            // failed or threw.
            user.fetchUserInfo()
                .onSuccess { userInfo ->
                    AuthReporter.reportSuccess(callback, userInfo)
                }
                .onFailure { error ->
                    AuthReporter.reportError(callback, "GET_ACCESS_TOKEN_ERROR", error.message, null)
                }
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "GET_ACCESS_TOKEN_ERROR", e.message, null)
        }
    }

    suspend fun fetchUserData() {
        try {
            // Presence here is judged by fetchResult() rather than sessionComponent.currentUser();
            // a null result is reported as USER_NOT_FOUND, not raised as an exception.
            val lanviraState = AuthHolder.lanvira.fetchResult()

            if (lanviraState != null) {
                val resultMap = AuthMapper.toUserMap(lanviraState)
                AuthReporter.reportSuccess(callback, resultMap)
            } else {
                AuthReporter.reportError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
            }
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "GET_USER_DATA_ERROR", e.message, null)
        }
    }

    suspend fun logout() {
        try {
            val currentUser = AuthHolder.lanvira.fetchResult()

            // Only touches the session when a user is present
            if (currentUser != null) {
                // Success is reported with true whether or not a user was found, so a call with no
                // user still resolves as success; only an exception from fetchResult or
                // ensureLoaded reports LOGOUT_ERROR.
                AuthHolder.lanvira.sessionComponent.ensureLoaded()
            }

            AuthReporter.reportSuccess(callback, true)
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "LOGOUT_ERROR", e.message, null)
        }
    }

    // If auth state is already determined, resolve immediately; otherwise await network restore
    suspend fun onNetworkRestored() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent

            // The state's current value is read once; both branches fall through to the same
            // null-payload success, and only an exception from either branch changes the outcome.
            if (sessionComponent.config.state.value.isDetermined()) {
                sessionComponent.api.log(
                    "Received network restored event, but auth state has already been determined. No op."
                )
            } else {
                sessionComponent.client.awaitNetworkRestore()
            }

            AuthReporter.reportSuccess(callback, null)
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "ON_NETWORK_RESTORED_ERROR", e.message, null)
        }
    }

    suspend fun login() {
        try {
            // Login uses sessionMonitor instead of sessionComponent and needs no user check
            // beforehand; a successful state is mapped with toUserMap, giving the same map shape
            // as fetchUserData.
            val storage = AuthHolder.lanvira.sessionMonitor
            storage.login()
                .onSuccess { lanviraState ->
                    val resultMap = AuthMapper.toUserMap(lanviraState)
                    AuthReporter.reportSuccess(callback, resultMap)
                }
                .onFailure { error -> AuthReporter.reportError(callback, "LOGIN_ERROR", error.message, null) }
        } catch (e: Exception) {
            AuthReporter.reportError(callback, "LOGIN_ERROR", e.message, null)
        }
    }

    suspend fun sendSmsCode() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            // This guard recurs in every MFA, passkey and wallet method; its code,
            // USER_NOT_AUTHENTICATED, differs from the USER_NOT_FOUND used by fetchAccessToken and
            // fetchUserData.
            if (user == null) {
                AuthReporter.reportError(
                    callback,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            val result = user.getClient().mfa.apiClient.sendSms()
            result
                .onSuccess { AuthReporter.reportSuccess(callback, true) }
                .onFailure { error ->
                    AuthReporter.reportError(
                        callback,
                        AuthHolder.errorCode(error) ?: "MFA_SMS_ERROR",
                        error.message,
                        null
                    )
                }
        } catch (e: Exception) {
            // Thrown exceptions follow the same errorCode-then-fallback rule, so an error that
            // errorCode recognises gets the same code whether it was thrown or came back as a
            // failed result.
            AuthReporter.reportError(
                callback,
                AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR",
                e.message,
                null
            )
        }
    }

    suspend fun verifySms() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            if (user == null) {
                AuthReporter.reportError(
                    callback,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            // A successful verification yields a user that is mapped with toUserMap, the same
            // shape login and fetchUserData send.
            val result = user.getClient().mfa.verify()
            result
                .onSuccess { verifiedUser ->
                    val resultMap = AuthMapper.toUserMap(verifiedUser)
                    AuthReporter.reportSuccess(callback, resultMap)
                }
                .onFailure { error ->
                    AuthReporter.reportError(
                        callback,
                        AuthHolder.errorCode(error) ?: "MFA_SMS_ERROR",
                        error.message,
                        null
                    )
                }
        } catch (e: Exception) {
            AuthReporter.reportError(
                callback,
                AuthHolder.errorCode(e) ?: "MFA_SMS_ERROR",
                e.message,
                null
            )
        }
    }

    suspend fun enrollTotp() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            if (user == null) {
                AuthReporter.reportError(
                    callback,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            val result = user.getClient().passkey.totp.enroll()
            result
                .onSuccess { secret ->
                    val resultMap = mapOf(
                        "secret" to secret.secret,
                        "authUrl" to secret.authUrl
                    )
                    AuthReporter.reportSuccess(callback, resultMap)
                }
                .onFailure { error ->
                    AuthReporter.reportError(
                        callback,
                        AuthHolder.errorCode(error) ?: "MFA_TOTP_ERROR",
                        error.message,
                        null
                    )
                }
        } catch (e: Exception) {
            AuthReporter.reportError(
                callback,
                AuthHolder.errorCode(e) ?: "MFA_TOTP_ERROR",
                e.message,
                null
            )
        }
    }

    suspend fun registerPasskey() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            if (user == null) {
                AuthReporter.reportError(
                    callback,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            val result = user.getClient().passkey.register()
            result
                .onSuccess { lanvira ->
                    val resultMap = AuthMapper.toUserMap(lanvira)
                    AuthReporter.reportSuccess(callback, resultMap)
                }
                .onFailure { error ->
                    AuthReporter.reportError(
                        callback,
                        AuthHolder.errorCode(error) ?: "MFA_TOTP_ERROR",
                        error.message,
                        null
                    )
                }
        } catch (e: Exception) {
            AuthReporter.reportError(
                callback,
                AuthHolder.errorCode(e) ?: "MFA_TOTP_ERROR",
                e.message,
                null
            )
        }
    }

    suspend fun migrateWallet() {
        try {
            val sessionComponent = AuthHolder.lanvira.sessionComponent
            val user = sessionComponent.currentUser()

            if (user == null) {
                AuthReporter.reportError(
                    callback,
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            // Success from refreshUser is reported with a null payload; failures take the code
            // from errorCode or fall back to WALLET_MIGRATION_ERROR.
            user.refreshUser()
                .onSuccess { AuthReporter.reportSuccess(callback, null) }
                .onFailure { error ->
                    AuthReporter.reportError(
                        callback,
                        AuthHolder.errorCode(error) ?: "WALLET_MIGRATION_ERROR",
                        error.message,
                        null
                    )
                }
        } catch (e: Exception) {
            AuthReporter.reportError(
                callback,
                AuthHolder.errorCode(e) ?: "WALLET_MIGRATION_ERROR",
                e.message,
                null
            )
        }
    }
}
