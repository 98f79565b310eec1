package handlers

import app.callback.AuthCallback
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.holder.AuthHolder
import app.media.codec.AuthMapper
import app.network.NetworkConfig
import app.report.AuthReporter
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LoggingConfig
import methods.MethodCallHandler

/**
 * One call group of "lanvira_flutter", chosen by [kind]. Each call runs the SDK operation it is named
 * after (app/auth3 AuthStepCoroutine, AuthOperation, WalletActionContinuation) on [scope] against
 * [AuthHolder.lanvira], with the same answers and error codes. Kinds whose operations need parts not yet
 * built (passkeys, OAuth, MFA, SIWE/SIWS, linking, wallets) take no calls yet.
 *
 *  0 — configure (creates the LanviraClient from LanviraConfig's values)
 *  1 — session: fetchAuthState, awaitReady, fetchUserData, logout
 *  2 — email OTP: emailSendCode, emailLogin
 *  3 — SMS OTP: smsSendCode, smsLogin
 */
class PluginHandler(private val scope: CoroutineScope, private val kind: Int) : MethodCallHandler {
    private val calls: Set<String> = when (kind) {
        0 -> setOf("configure")
        1 -> setOf("fetchAuthState", "awaitReady", "fetchUserData", "logout")
        2 -> setOf("emailSendCode", "emailLogin")
        3 -> setOf("smsSendCode", "smsLogin")
        else -> emptySet()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        if (call.method !in calls) return false
        val callback = AuthCallback(result)
        if (call.method == "configure") {
            configure(call, callback)
        } else {
            scope.launch { run(call, callback) }
        }
        return true
    }

    /** Carries LanviraConfig's values: appId, clientId, logLevel (a LoggingConfig name), baseUrl (networkConfig). */
    private fun configure(call: MethodCall, callback: AuthCallback) {
        try {
            val appId = call.argument<String>("appId") ?: throw IllegalArgumentException("appId is required")
            val logLevel = call.argument<String>("logLevel")?.let { LoggingConfig.valueOf(it) } ?: LoggingConfig.NONE
            val baseUrl = call.argument<String>("baseUrl")
            val config = LanviraConfig(
                appId,
                call.argument<String>("clientId"),
                logLevel = logLevel,
                networkConfig = if (baseUrl != null) NetworkConfig(baseUrl) else NetworkConfig.Default,
            )
            AuthHolder.lanvira = LanviraClient(AuthHolder.context ?: throw IllegalStateException("plugin is not attached"), config)
            callback.onSuccess(null)
        } catch (e: Exception) {
            callback.onFailure("CONFIGURE_ERROR", e.message, null)
        }
    }

    private suspend fun run(call: MethodCall, callback: AuthCallback) {
        when (call.method) {
            // AuthStepCoroutine.fetchAuthState
            "fetchAuthState" -> try {
                val sessionComponent = AuthHolder.lanvira.sessionComponent
                AuthReporter.reportSuccess(callback, AuthMapper.toAuthStateMap(sessionComponent.load()))
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "GET_AUTH_STATE_ERROR", e.message, null)
            }
            // AuthStepCoroutine.awaitReady
            "awaitReady" -> try {
                AuthHolder.lanvira.sessionComponent.load()
                AuthReporter.reportSuccess(callback, null)
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "AWAIT_READY_ERROR", e.message, null)
            }
            // AuthStepCoroutine.fetchUserData
            "fetchUserData" -> try {
                val lanviraState = AuthHolder.lanvira.fetchResult()
                if (lanviraState != null) {
                    AuthReporter.reportSuccess(callback, AuthMapper.toUserMap(lanviraState))
                } else {
                    AuthReporter.reportError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
                }
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "GET_USER_DATA_ERROR", e.message, null)
            }
            // AuthStepCoroutine.logout
            "logout" -> try {
                if (AuthHolder.lanvira.fetchResult() != null) {
                    AuthHolder.lanvira.sessionComponent.ensureLoaded()
                }
                AuthReporter.reportSuccess(callback, true)
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "LOGOUT_ERROR", e.message, null)
            }
            // AuthOperation 12 (email) and 0 (sms): sendCode
            "emailSendCode", "smsSendCode" -> try {
                val otp = if (call.method == "emailSendCode") AuthHolder.lanvira.email else AuthHolder.lanvira.sms
                otp.sendCode(call.argument<String>("address").orEmpty()).fold(
                    onSuccess = { AuthReporter.reportSuccess(callback, true) },
                    onFailure = { e -> AuthReporter.reportError(callback, "SEND_OTP_ERROR", e.message, null) },
                )
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "SEND_OTP_ERROR", e.message, null)
            }
            // WalletActionContinuation: email.login / sms.login(code, address)
            "emailLogin", "smsLogin" -> try {
                val otp = if (call.method == "emailLogin") AuthHolder.lanvira.email else AuthHolder.lanvira.sms
                otp.login(call.argument<String>("code").orEmpty(), call.argument<String>("address")).fold(
                    onSuccess = { AuthReporter.reportSuccess(callback, AuthMapper.toMap(AuthHolder.lanvira.fetchResult())) },
                    onFailure = { e -> AuthReporter.reportError(callback, "LOGIN_ERROR", e.message, null) },
                )
            } catch (e: Exception) {
                AuthReporter.reportError(callback, "LOGIN_ERROR", e.message, null)
            }
        }
    }
}
