package handlers

import android.content.Context
import app.callback.AuthCallback
import app.holder.AuthHolder
import app.report.AuthReporter
import app.rpc.RpcRequest
import auth.session.WalletAccount
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import methods.MethodCallHandler
import network.NetworkStatus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The embedded-wallet call group of "lanvira_flutter":
 *  - ethereumRpcRequest {address, method, params}: the Ethereum RPC request operation (the first commit's
 *    AuthActionSuspendLambda case 5, which stays out of the build): the signed-in user's Ethereum wallet at
 *    [address] runs provider.request(RpcRequest(method, params)) and answers {method, data}; else
 *    USER_NOT_AUTHENTICATED, WALLET_NOT_FOUND, or the failure's API error code ?: RPC_REQUEST_FAILED (details:
 *    the method). params that are not strings (a transaction object) go as their JSON text; a chain node's
 *    result comes back as its string, or its JSON text when it is not one.
 *  - connectWallet {address?}: WalletConnector connects the primary embedded wallet (or the one at [address])
 *    in the wallet page, recovering it first when the page answers wallet_not_on_device; answers the address.
 *    Offline it answers device_not_connected, as the connector does before sending.
 *  - hasEmbeddedWallet: WalletConnector.isConnected(), whether the user has a primary embedded wallet.
 */
class WalletHandler(private val context: Context, private val channel: MethodChannel, private val scope: CoroutineScope) : MethodCallHandler {
    init {
        // The plugin's application context: the configure call builds the SDK client with it.
        AuthHolder.context = context
        AuthHolder.channel = channel
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        val callback = AuthCallback(result)
        val operation: suspend () -> Unit = when (call.method) {
            "ethereumRpcRequest" -> { { ethereumRpcRequest(call, callback) } }
            "connectWallet" -> { { connectWallet(call.argument<String>("address"), callback) } }
            "hasEmbeddedWallet" -> { { guard(callback, "CONNECT_WALLET_ERROR") { AuthReporter.reportSuccess(callback, connector().isConnected()) } } }
            else -> return false
        }
        scope.launch { operation() }
        return true
    }

    private fun connector() = AuthHolder.lanvira.containerHolder.container!!.webViewWalletConnector()

    private suspend fun guard(callback: AuthCallback, code: String, details: Any? = null, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            AuthReporter.reportError(callback, AuthHolder.errorCode(e) ?: code, e.message, details)
        }
    }

    private suspend fun ethereumRpcRequest(call: MethodCall, callback: AuthCallback) {
        val method = call.argument<String>("method").orEmpty()
        guard(callback, "RPC_REQUEST_FAILED", method) {
            val user = AuthHolder.lanvira.sessionComponent.currentUser()
            if (user == null) {
                AuthReporter.reportError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                return@guard
            }
            // Addresses are compared as exact strings; the first wallet that matches is used.
            val address = call.argument<String>("address")
            val wallet = user.ethereumWallets.firstOrNull { it.address == address }
            if (wallet == null) {
                AuthReporter.reportError(callback, "WALLET_NOT_FOUND", "No Ethereum wallet found for the given address.", null)
                return@guard
            }
            val params = call.argument<List<Any?>>("params").orEmpty().map { param ->
                when (param) {
                    is String -> param
                    is Map<*, *> -> JSONObject(param).toString()
                    is List<*> -> JSONArray(param).toString()
                    else -> param.toString()
                }
            }
            wallet.provider.request(RpcRequest(method, params)).fold(
                onSuccess = { AuthReporter.reportSuccess(callback, mapOf("method" to it.method, "data" to ((it.result as? JsonPrimitive)?.content ?: it.result.toString()))) },
                onFailure = { AuthReporter.reportError(callback, AuthHolder.errorCode(it) ?: "RPC_REQUEST_FAILED", it.message, method) },
            )
        }
    }

    private suspend fun connectWallet(address: String?, callback: AuthCallback) {
        guard(callback, "CONNECT_WALLET_ERROR") {
            val user = AuthHolder.lanvira.sessionComponent.currentUser()
            if (user == null) {
                AuthReporter.reportError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                return@guard
            }
            if (AuthHolder.lanvira.containerHolder.container!!.keyStorage.networkMonitor.status() is NetworkStatus.Disconnected) {
                AuthReporter.reportError(callback, "device_not_connected", "The device is not connected to the internet.", null)
                return@guard
            }
            val connected = if (address == null) {
                connector().connectEmbeddedWallet().map { it.walletAddress }
            } else {
                val wallet = user.linkedAccounts.filterIsInstance<WalletAccount>().firstOrNull { it.address == address }
                if (wallet == null) {
                    AuthReporter.reportError(callback, "WALLET_NOT_FOUND", "No embedded wallet found for the given address.", null)
                    return@guard
                }
                connector().connectUserWallet(wallet).map { it.walletAddress }
            }
            connected.fold(
                onSuccess = { AuthReporter.reportSuccess(callback, it) },
                onFailure = { AuthReporter.reportError(callback, AuthHolder.errorCode(it) ?: "CONNECT_WALLET_ERROR", it.message, null) },
            )
        }
    }
}
