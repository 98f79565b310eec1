package app.rpc

import app.config.AppConfig2
import app.config.WalletMode
import app.wallet.WalletConnector
import auth.session.AuthStateManager
import logging.Logger2
import retry.RetryPolicy
import wallet.ProviderPair
import wallet.WalletApi

/**
 * Picks the embedded wallets of the app's wallet mode (AppConfig.embedded_wallet_config.mode): the
 * wallet-page ones (WalletCreator, SolanaWalletAdapter) or the server wallets (WalletApiImpl, WalletSigner).
 */
class EmbeddedWalletManager(
    private val logger: Logger2,
    authStateManager: AuthStateManager,
    walletConnector: WalletConnector,
    private val rpcServices: ProviderPair<*>,
    sessionStore: Lazy<*>,
    private val appConfig: AppConfig2,
    private val walletApis: ProviderPair<*>,
    repository: RpcHandler,
    retryPolicy: RetryPolicy,
) {
    /** Whether the app's wallets are server wallets; without a wallet config they are wallet-page ones. */
    suspend fun usesServerWallets(): Boolean =
        appConfig.lookup().embeddedWalletConfig?.mode == WalletMode.UserControlledServerWalletsOnly

    /** The wallet creator of the app's mode. */
    suspend fun walletApi(): WalletApi = pick(walletApis) as WalletApi

    /** The wallet RPC service of the app's mode (SolanaWalletAdapter or WalletSigner). */
    suspend fun rpcService(): Any = pick(rpcServices)!!

    private suspend fun pick(pair: ProviderPair<*>): Any? {
        val server = usesServerWallets()
        logger.debug("Embedded wallets: " + if (server) "server wallets" else "wallet page")
        return if (server) pair.serverImpl.value else pair.legacyImpl.value
    }
}
