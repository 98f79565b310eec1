package app.rpc

import app.config.AppConfig2
import app.config.WalletMode
import app.rpc.model.RpcConfig
import app.wallet.WalletConnector
import auth.session.AuthStateManager
import ethereum.ChainKey
import logging.Logger2
import retry.RetryPolicy
import wallet.ProviderPair
import wallet.WalletApi

/**
 * Picks the embedded wallets of the app's wallet mode (AppConfig.embedded_wallet_config.mode): the
 * wallet-page ones (WalletCreator, SolanaWalletAdapter) or the server wallets (WalletApiImpl, WalletSigner).
 * Ethereum methods the wallets don't sign go to the chain node through [repository].
 */
class EmbeddedWalletManager(
    private val logger: Logger2,
    authStateManager: AuthStateManager,
    walletConnector: WalletConnector,
    private val rpcServices: ProviderPair<*>,
    sessionStore: Lazy<*>,
    private val appConfig: AppConfig2,
    private val walletApis: ProviderPair<*>,
    private val repository: RpcHandler,
    retryPolicy: RetryPolicy,
) {
    /** Whether the app's wallets are server wallets; without a wallet config they are wallet-page ones. */
    suspend fun usesServerWallets(): Boolean =
        appConfig.lookup().embeddedWalletConfig?.mode == WalletMode.UserControlledServerWalletsOnly

    /** The wallet creator of the app's mode. */
    suspend fun walletApi(): WalletApi = pick(walletApis) as WalletApi

    /** The wallet RPC service of the app's mode (SolanaWalletAdapter or WalletSigner). */
    suspend fun rpcService(): Any = pick(rpcServices)!!

    private val signingMethods = setOf("personal_sign", "eth_sign", "secp256k1_sign", "eth_signTransaction", "eth_signTypedData_v4", "eth_sendTransaction")

    /**
     * An embedded Ethereum wallet's request for a method the wallet services don't sign (the signing ones are
     * WalletSigner.fetchSession's) goes to the chain node (RpcHandler, ChainKey.Ethereum); null for a signing method.
     */
    suspend fun chainRequest(request: RpcRequest): Result<RpcConfig>? =
        if (request.method in signingMethods) null else repository.handleRequest(request, ChainKey.Ethereum)

    private suspend fun pick(pair: ProviderPair<*>): Any? {
        val server = usesServerWallets()
        logger.debug("Embedded wallets: " + if (server) "server wallets" else "wallet page")
        return if (server) pair.serverImpl.value else pair.legacyImpl.value
    }
}
