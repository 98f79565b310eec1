package handlers

import app.auth3.AuthOperation
import app.auth3.AuthStepCoroutine
import app.auth3.LinkContinuation
import app.auth3.MfaContinuation
import app.auth.flow.OAuthProvider
import sdk.OAuthLink
import app.auth3.SignatureContinuation
import app.auth3.WalletActionContinuation
import app.callback.AuthCallback
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.holder.AuthHolder
import app.media.codec.AuthMapper
import app.report.AuthReporter
import app.rpc.WalletClientType
import auth.siwe.SiweMessageParams
import auth.siwe.WalletLoginMetadata
import siws.SiwsMessageParams
import app.network.NetworkConfig
import auth.session.AuthSession
import mfa.MfaMethods
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import token.TokenProvider
import kotlinx.coroutines.launch
import logging.LoggingConfig
import methods.MethodCallHandler

/**
 * One call group of "lanvira_flutter", chosen by [kind]. Each call runs the SDK operation it is named
 * after (app/auth3: AuthOperation ops, AuthStepCoroutine methods, WalletActionContinuation cases,
 * MfaContinuation, SignatureContinuation) on [scope] against [AuthHolder.lanvira]; the operation answers
 * the call with its result or error code. README lists the calls, their arguments and operations.
 *
 *  0 — configure (creates the LanviraClient from LanviraConfig's values)
 *  1 — session and user · 2 — email code · 3 — SMS code · 4 — custom auth · 5 — passkeys · 6 — OAuth
 *  7 — SIWE · 8 — SIWS (the message calls are SuspendAuthTask cases 16/17's, run here) · 9 — MFA · 10 — embedded wallets · 11 — signers · 12 — authorization signature
 */
class PluginHandler(private val scope: CoroutineScope, private val kind: Int) : MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        val callback = AuthCallback(result)
        if (kind == 0) {
            if (call.method != "configure") return false
            configure(call, callback)
            return true
        }
        val operation = operation(call, callback) ?: return false
        scope.launch { operation() }
        return true
    }

    /** The operation a call runs, or null when this group has no such call. */
    private fun operation(call: MethodCall, callback: AuthCallback): (suspend () -> Unit)? {
        val steps = AuthStepCoroutine(callback)
        fun arg(name: String): String? = call.argument<String>(name)
        fun op(operationId: Int, argument: String?): suspend () -> Unit = { AuthOperation(callback, argument, operationId).invoke(scope) }
        fun action(caseIndex: Int, credential: String?, identifier: String?): suspend () -> Unit =
            { WalletActionContinuation(caseIndex, callback, credential.orEmpty(), identifier.orEmpty())() }
        return when (kind) {
            1 -> when (call.method) {
                "fetchAuthState" -> steps::fetchAuthState
                "awaitReady" -> steps::awaitReady
                "fetchAccessToken" -> steps::fetchAccessToken
                "fetchUserData" -> steps::fetchUserData
                "logout" -> steps::logout
                "onNetworkRestored" -> steps::onNetworkRestored
                "migrateWallet" -> steps::migrateWallet
                else -> null
            }
            2 -> when (call.method) {
                "emailSendCode" -> op(12, arg("address"))
                "emailLogin" -> action(1, arg("code"), arg("address"))
                "emailLink" -> action(0, arg("code"), arg("address"))
                "emailUpdate" -> action(2, arg("code"), arg("address"))
                "emailUnlink" -> op(13, arg("address"))
                else -> null
            }
            3 -> when (call.method) {
                "smsSendCode" -> op(0, arg("phoneNumber"))
                "smsLogin" -> action(7, arg("code"), arg("phoneNumber"))
                "smsLink" -> action(6, arg("code"), arg("phoneNumber"))
                "smsUpdate" -> action(8, arg("code"), arg("phoneNumber"))
                "smsUnlink" -> op(1, arg("phoneNumber"))
                else -> null
            }
            4 -> if (call.method == "customAuthLogin") steps::login else null
            5 -> when (call.method) {
                "passkeyLogin" -> op(8, arg("relyingParty"))
                "passkeySignup" -> action(5, arg("relyingParty"), arg("userName"))
                "passkeyLink" -> action(4, arg("relyingParty"), arg("userName"))
                "passkeyUnlink" -> op(9, arg("credentialId"))
                else -> null
            }
            6 -> {
                val provider = OAuthProvider.entries.firstOrNull { it.value == arg("provider") }
                val code = mapOf("oauthLink" to "LINK_ERROR", "oauthLogin" to "OAUTH_LOGIN_ERROR", "oauthUnlink" to "UNLINK_ERROR")[call.method]
                if (provider == null) return code?.let { { callback.onFailure(it, "Unknown OAuth provider: ${arg("provider")}", null) } }
                val request = OAuthLink(provider)
                when (call.method) {
                    "oauthLink" -> { { LinkContinuation(0, request, arg("redirectUrl").orEmpty(), callback) } }
                    "oauthLogin" -> { { LinkContinuation(1, request, arg("redirectUrl").orEmpty(), callback) } }
                    "oauthUnlink" -> { { LinkContinuation(2, request, arg("subject").orEmpty(), callback) } }
                    else -> null
                }
            }
            7 -> {
                val siwe = { AuthHolder.lanvira.siwe }
                val params = { SiweMessageParams(arg("appDomain"), arg("appUri"), arg("chainId"), arg("walletAddress")) }
                when (call.method) {
                    // SuspendAuthTask case 16 (the plugin's merged lambdas are not in the build)
                    "generateSiweMessage" -> answer(callback, "SIWE_GENERATE_MESSAGE_ERROR") { siwe().generateSiweMessage(params()) }
                    "siweLogin" -> answer(callback, "LOGIN_ERROR", AuthMapper::toMap) { siwe().loginWithSiwe(arg("message").orEmpty(), arg("signature").orEmpty(), params(), metadata(call)) }
                    "siweLink" -> answer(callback, "LINK_ERROR", AuthMapper::toMap) { siwe().linkWithSiwe(arg("message").orEmpty(), arg("signature").orEmpty(), params(), metadata(call)) }
                    "siweUnlink" -> op(10, arg("walletAddress"))
                    else -> null
                }
            }
            8 -> {
                val siws = { AuthHolder.lanvira.siws }
                val params = { SiwsMessageParams(arg("appDomain").orEmpty(), arg("appUri").orEmpty(), arg("walletAddress").orEmpty()) }
                when (call.method) {
                    // SuspendAuthTask case 17
                    "generateSiwsMessage" -> answer(callback, "SIWS_GENERATE_MESSAGE_ERROR") { siws().generateSiwsMessage(params()) }
                    "siwsLogin" -> answer(callback, "LOGIN_ERROR", AuthMapper::toMap) { siws().loginWithSiws(arg("message").orEmpty(), arg("signature").orEmpty(), params(), metadata(call)) }
                    "siwsLink" -> answer(callback, "LINK_ERROR", AuthMapper::toMap) { siws().linkWithSiws(arg("message").orEmpty(), arg("signature").orEmpty(), params(), metadata(call)) }
                    "siwsUnlink" -> op(11, arg("walletAddress"))
                    else -> null
                }
            }
            9 -> when (call.method) {
                "mfaComplete" -> op(2, arg("error"))
                "mfaPasskeyVerify" -> op(3, arg("credentialId"))
                "mfaSmsEnroll" -> op(4, arg("phoneNumber"))
                "mfaSmsVerify" -> op(5, arg("code"))
                "mfaTotpEnroll" -> op(6, arg("code"))
                "mfaTotpVerify" -> op(7, arg("code"))
                "sendSmsCode" -> steps::sendSmsCode
                "verifySms" -> steps::verifySms
                "enrollTotp" -> steps::enrollTotp
                "registerPasskey" -> steps::registerPasskey
                "mfaCrossAppEnroll" -> action(3, arg("credential"), arg("identifier"))
                "mfaPasskeyEnable" -> { { MfaContinuation(0, callback, call.argument<Boolean>("enabled") == true) } }
                "mfaSmsUnenroll" -> unenroll(callback, "MFA_SMS_ERROR") { it.sms.unenroll() }
                "mfaTotpUnenroll" -> unenroll(callback, "MFA_TOTP_ERROR") { it.totp.unenroll() }
                else -> null
            }
            10 -> when (call.method) {
                "createEthereumWallet" -> { { MfaContinuation(1, callback, call.argument<Boolean>("allowAdditional") == true) } }
                "createSolanaWallet" -> { { MfaContinuation(2, callback, call.argument<Boolean>("allowAdditional") == true) } }
                "solanaSignMessage" -> action(10, arg("message"), arg("address"))
                else -> null
            }
            11 -> when (call.method) {
                "removeSigner" -> action(9, arg("signerId"), arg("address"))
                "removeAllSigners" -> op(14, arg("address"))
                else -> null
            }
            12 -> if (call.method == "generateAuthorizationSignature") {
                {
                    SignatureContinuation(
                        callback,
                        arg("body") ?: "{}",
                        call.argument<Int>("version") ?: 1,
                        arg("url").orEmpty(),
                        arg("method").orEmpty(),
                        call.argument<Map<String, String>>("headers").orEmpty(),
                    )
                }
            } else null
            else -> null
        }
    }

    /** Runs [block] and answers its value (through [map]) or [errorCode] with the failure's message, as the operations do. */
    private fun <T> answer(callback: AuthCallback, errorCode: String, map: (T) -> Any? = { it }, block: suspend () -> Result<T>): suspend () -> Unit = {
        try {
            block().fold(
                onSuccess = { AuthReporter.reportSuccess(callback, map(it)) },
                onFailure = { AuthReporter.reportError(callback, errorCode, it.message, null) },
            )
        } catch (e: Exception) {
            AuthReporter.reportError(callback, errorCode, e.message, null)
        }
    }

    /**
     * Unenrols an MFA method of the signed-in user ([method] of its MfaMethods) and answers the user map, as
     * AuthOperation's MFA branches do: USER_NOT_AUTHENTICATED when signed out, AuthHolder.errorCode or [errorCode]
     * on failure. Without an MFA token the unenrol waits on MfaManager's prompt until Dart calls "mfaComplete".
     */
    private fun unenroll(callback: AuthCallback, errorCode: String, method: suspend (MfaMethods) -> Result<AuthSession>): suspend () -> Unit = {
        try {
            val user = AuthHolder.lanvira.sessionComponent.currentUser()
            if (user == null) {
                AuthReporter.reportError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            } else {
                method(user.mfa).fold(
                    onSuccess = { AuthReporter.reportSuccess(callback, AuthMapper.toMap(it)) },
                    onFailure = { e -> AuthReporter.reportError(callback, AuthHolder.errorCode(e) ?: errorCode, e.message, null) },
                )
            }
        } catch (e: Exception) {
            AuthReporter.reportError(callback, AuthHolder.errorCode(e) ?: errorCode, e.message, null)
        }
    }

    /** The wallet app of a wallet sign-in (walletClientType, e.g. "metamask", and connectorType), when Dart names one. */
    private fun metadata(call: MethodCall): WalletLoginMetadata? {
        val client = WalletClientType.entries.firstOrNull { it.value == call.argument<String>("walletClientType") } ?: return null
        return WalletLoginMetadata(client, call.argument<String>("connectorType"))
    }

    /**
     * The app's custom-auth token provider lives in Dart: the SDK asks it for the current access token
     * ("getCustomAccessToken" on "lanvira_flutter"); null, an error or no handler means no token.
     */
    private object DartTokenProvider : TokenProvider {
        override suspend fun fetch(): String? = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val channel = AuthHolder.channel ?: return@suspendCancellableCoroutine continuation.resume(null)
                channel.invokeMethod("getCustomAccessToken", null, object : MethodChannel.Result {
                    override fun success(result: Any?) = continuation.resume(result as? String)
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = continuation.resume(null)
                    override fun notImplemented() = continuation.resume(null)
                })
            }
        }
    }

    /**
     * Carries LanviraConfig's values: appId, clientId, logLevel (a LoggingConfig name), customAuth (a Dart token provider),
     * baseUrl, rpcUrl (the Ethereum chain node) and clusterRpcUrl (the Solana one) (networkConfig).
     */
    private fun configure(call: MethodCall, callback: AuthCallback) {
        try {
            val appId = call.argument<String>("appId") ?: throw IllegalArgumentException("appId is required")
            val logLevel = call.argument<String>("logLevel")?.let { LoggingConfig.valueOf(it) } ?: LoggingConfig.NONE
            val baseUrl = call.argument<String>("baseUrl")
            val rpcUrl = call.argument<String>("rpcUrl")
            val clusterRpcUrl = call.argument<String>("clusterRpcUrl")
            // The same configuration again (a Dart hot restart) keeps the client: its session stores stay open.
            val values = listOf(appId, call.argument<String>("clientId"), logLevel, baseUrl, call.argument<Boolean>("customAuth"), rpcUrl, clusterRpcUrl)
            if (AuthHolder.clients.value != null && values == configuredWith) {
                callback.onSuccess(null)
                return
            }
            val config = LanviraConfig(
                appId,
                call.argument<String>("clientId"),
                logLevel = logLevel,
                authConfig = LanviraConfig.AuthConfig(if (call.argument<Boolean>("customAuth") == true) DartTokenProvider else null),
                networkConfig = NetworkConfig(baseUrl ?: NetworkConfig.Default.baseUrl, clusterRpcUrl, rpcUrl),
            )
            AuthHolder.lanvira = LanviraClient(AuthHolder.context ?: throw IllegalStateException("plugin is not attached"), config)
            configuredWith = values
            callback.onSuccess(null)
        } catch (e: Exception) {
            callback.onFailure("CONFIGURE_ERROR", e.message, null)
        }
    }

    private companion object {
        /** The values of the last configure call that built the client. */
        var configuredWith: List<Any?>? = null
    }
}
