package app.auth2

import app.crypto.hpke.RpcController
import app.rpc.RpcRequestContext
import app.rpc.WalletHandle
import app.rpc.RpcRequest
import app.rpc.model.RpcConfig
import app.rpc.walletType
import app.rpc2.WalletSigner
import app.rpc.EmbeddedWalletManager
import app.rpc.EntropyWalletDetails
import app.wallet.api.PayloadEncoder
import app.wallet.api.WalletApiPayload
import auth.session.Account
import auth.session.AuthSessionManager
import auth.session.Authenticated
import auth.session.EmbeddedEthereumWalletAccount
import auth.session.EmbeddedSolanaWalletAccount
import auth.session.SessionUser
import auth.session.WalletAccount
import errors.WalletError
import kotlinx.serialization.KSerializer
import app.wallet.SolanaWalletAdapter
import wallet.WalletRequestParams
import logging.Logger2
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster
import wallet.solana.SolanaSignAndSendTransactionResponse
import wallet.solana.SolanaSignTransactionResponse
import wallet.solana.SolanaWallet
import wallet.signers.SignerManager

/**
 * The signed-in user's handle that AuthSessionManager hands back after login or linking
 * (ServiceFactory2 case 0 builds it with the manager, the "io.lanvira.wallet.EmbeddedWalletManager",
 * the logger and lazy wallet services). It keeps no user of its own: every read goes to the
 * manager's current Authenticated session, so it follows refreshes and links.
 *
 * The first-commit frames (the app/auth2 Continuation classes) show only the suspend signatures; the
 * bodies follow their callers (app/auth3, auth/flow/SuspendAuthTask, wallet/signers) and the
 * services they name. createEmbeddedWallet(2), decryptBytes(1), deleteUser(), getClient()/mfa
 * have no body anywhere and are left out.
 */
class LanviraUser(
    private val authManager: AuthSessionManager,
    private val embeddedWallets: Lazy<EmbeddedWalletManager>,
    private val logger: Logger2,
    private val userSigner: Lazy<RpcController>,
    private val signers: Lazy<SignerManager>,
) {
    private val user: SessionUser
        get() = (authManager.authStore.state.value as? Authenticated)?.session?.user
            ?: throw IllegalStateException("User is not authenticated.")

    /** The user's id (users/me "id"). */
    val subject: String get() = user.id

    /** The user's linked accounts as of the last session update (users/me "linked_accounts"). */
    val linkedAccounts: List<Account> get() = user.linkedAccounts

    private val ethereumAccounts: List<EmbeddedEthereumWalletAccount> get() = linkedAccounts.filterIsInstance<EmbeddedEthereumWalletAccount>()

    private val solanaAccounts: List<EmbeddedSolanaWalletAccount> get() = linkedAccounts.filterIsInstance<EmbeddedSolanaWalletAccount>()

    /** The user's embedded Ethereum wallets. */
    val ethereumWallets: List<WalletHandle> get() = ethereumAccounts.map { account ->
        WalletHandle(account.address, account.id, signers.value, account.walletType) { request -> ethereumRequest(account, request) }
    }

    /** The user's embedded Solana wallets, each signing messages and transactions through the app's wallet mode. */
    val solanaWallets: List<SolanaWallet> get() = solanaAccounts.map { account ->
        SolanaWallet(
            account.address, account.id, signers.value, account.walletType,
            { message -> signSolanaMessage(account, message) },
            { transaction -> signSolanaTransaction(account, transaction) },
            { transaction, cluster, options -> signAndSendSolanaTransaction(account, transaction, cluster, options) },
        )
    }

    /**
     * Invalidates the user's session data after a change made on the server (SignerManager, once
     * signers were added or removed): the user is reloaded from users/me.
     */
    suspend fun deleteUser(): Result<Unit> = refreshUser().map { }

    /** Reloads the user from users/me into the session (the Flutter refreshUser step reports only success). */
    suspend fun refreshUser(): Result<RefreshUserResult> =
        authManager.refreshUser().map { RefreshUserResult(it.user, it.identityToken) }

    /** A valid access token, refreshed first when expired (the Flutter fetchAccessToken step, GET_ACCESS_TOKEN_ERROR). */
    suspend fun fetchUserInfo(): Result<String> = authManager.getFreshSession().map { it.accessToken }

    /** The MFA methods, set by AppComponent when it builds the user handle (its mfaMethods()). */
    internal var mfaMethods: Lazy<mfa.MfaMethods>? = null

    /** The user's MFA methods: sms and totp, each with enrollment, verifier and unenroll(). */
    val mfa: mfa.MfaMethods get() = mfaMethods?.value ?: throw IllegalStateException("MFA is not set up for this client.")

    /** The Flutter steps' client: SMS MFA (mfa.apiClient.sendSms(), mfa.verify()) and the TOTP set-up (passkey.totp.enroll()). */
    fun getClient(): UserClient = UserClient(mfa)

    /** Signs [payload] with the user's server-wallet authorization key (the wallet API's user signer). */
    suspend fun generateAuthorizationSignature(payload: ByteArray): Result<String> = userSigner.value.sign(payload)

    /**
     * Signs a wallet API request as WalletApiClient does: the payload encoded as normalized JSON,
     * then signed with the authorization key (the Flutter generateAuthorizationSignature call).
     */
    suspend fun <T> decryptWithKey(payload: WalletApiPayload<T>, serializer: KSerializer<WalletApiPayload<T>>): Result<String> =
        runCatching { PayloadEncoder().encode(serializer, payload) }.fold(
            onSuccess = { generateAuthorizationSignature(it) },
            onFailure = { Result.failure(it) },
        )

    /**
     * Creates an embedded Ethereum wallet through the app's wallet mode (wallet page or server
     * wallets) and reloads the user; answers the new address. With a primary wallet already there,
     * only [allowAdditional] creates another, at the next HD index from the primary's entropy.
     */
    suspend fun createEthereumWallet(allowAdditional: Boolean): Result<String> =
        createWallet("ethereum", ethereumAccounts, solanaAccounts, allowAdditional)

    /** As createEthereumWallet, for Solana; the primary Ethereum wallet's address goes with the request. */
    suspend fun createSolanaWallet(allowAdditional: Boolean): Result<String> =
        createWallet("solana", solanaAccounts, ethereumAccounts, allowAdditional)

    private suspend fun createWallet(chain: String, wallets: List<WalletAccount>, others: List<WalletAccount>, allowAdditional: Boolean): Result<String> {
        val primary = wallets.firstOrNull { it.hdWalletIndex == 0 && !it.isImported }
        if (primary != null && !allowAdditional) {
            return Result.failure(WalletError("User already has an embedded $chain wallet."))
        }
        val walletApi = embeddedWallets.value.walletApi()
        val address = authManager.withSession { session ->
            when {
                primary != null -> {
                    val details = EntropyWalletDetails(primary.address, "$chain-address-verifier", primary.address)
                    val index = wallets.maxOf { it.hdWalletIndex } + 1
                    if (chain == "ethereum") walletApi.createAdditionalEthereumWallet(session.accessToken, index, details)
                    else walletApi.createAdditionalSolanaWallet(session.accessToken, index, details)
                }
                chain == "ethereum" -> walletApi.createEthereumWallet(session.accessToken, others.firstOrNull()?.address)
                else -> walletApi.createSolanaWallet(session.accessToken, others.firstOrNull()?.address)
            }
        }.getOrElse { return Result.failure(it) }
        refreshUser().onFailure { logger.error("Created $chain wallet $address, but reloading the user failed: $it") }
        return Result.success(address)
    }

    /**
     * An Ethereum JSON-RPC request of the wallet [account] (its provider.request) through the wallet mode's RPC
     * service: the wallet page's Rpc event (SolanaWalletAdapter.fetchSession, the primary wallet's entropy with
     * this wallet's HD index) or the server wallet's
     * wallets/{id}/rpc (WalletSigner.fetchSession, the account's chain id as its decimal reference). Methods they
     * don't sign go to the chain node (EmbeddedWalletManager.chainRequest).
     */
    private suspend fun ethereumRequest(account: EmbeddedEthereumWalletAccount, request: RpcRequest): Result<RpcConfig> =
        embeddedWallets.value.chainRequest(request) ?: authManager.withSession { session ->
            when (val service = embeddedWallets.value.rpcService()) {
                is SolanaWalletAdapter -> service.fetchSession(request, WalletRequestParams.entropyWalletDetails(account, ethereumAccounts.first { it.hdWalletIndex == 0 && !it.isImported }), session.accessToken)
                is WalletSigner -> service.fetchSession(request, RpcRequestContext(account.id, account.chainId?.substringAfter(':')), session.accessToken)
                else -> Result.failure(WalletError("Ethereum RPC is not available for ${service::class.simpleName}."))
            }
        }

    /**
     * Signs a message (its UTF-8 bytes) with the Solana wallet [account] through the wallet mode's RPC
     * service: the wallet page (SolanaWalletAdapter) or the server wallets (WalletSigner).
     */
    private suspend fun signSolanaMessage(account: EmbeddedSolanaWalletAccount, message: String): Result<String> {
        val bytes = message.toByteArray()
        return authManager.withSession { session ->
            when (val service = embeddedWallets.value.rpcService()) {
                is SolanaWalletAdapter -> service.sendRawTransaction(WalletRequestParams.entropyWalletDetails(account, solanaAccounts.first { it.hdWalletIndex == 0 && !it.isImported }), session.accessToken, bytes).map { it.signature }
                is WalletSigner -> service.sendRawTransaction(RpcRequestContext(account.id, null), session.accessToken, bytes).map { it.signature }
                else -> Result.failure(WalletError("Solana message signing is not available for ${service::class.simpleName}."))
            }
        }
    }

    /** Signs a serialized transaction with the Solana wallet [account] through the wallet mode's sendRawMessage. */
    private suspend fun signSolanaTransaction(account: EmbeddedSolanaWalletAccount, transaction: ByteArray): Result<SolanaSignTransactionResponse> =
        authManager.withSession { session ->
            when (val service = embeddedWallets.value.rpcService()) {
                is SolanaWalletAdapter -> service.sendRawMessage(WalletRequestParams.entropyWalletDetails(account, solanaAccounts.first { it.hdWalletIndex == 0 && !it.isImported }), session.accessToken, transaction)
                is WalletSigner -> service.sendRawMessage(RpcRequestContext(account.id, null), session.accessToken, transaction)
                else -> Result.failure(WalletError("Solana transaction signing is not available for ${service::class.simpleName}."))
            }
        }

    /**
     * Signs a serialized transaction with the Solana wallet [account] and broadcasts it to [cluster] through the
     * wallet mode's signWithKey: the wallet page signs and TransactionSender sends, the server wallet does both.
     */
    private suspend fun signAndSendSolanaTransaction(
        account: EmbeddedSolanaWalletAccount,
        transaction: ByteArray,
        cluster: SolanaCluster,
        options: SendOptions,
    ): Result<SolanaSignAndSendTransactionResponse> =
        authManager.withSession { session ->
            when (val service = embeddedWallets.value.rpcService()) {
                is SolanaWalletAdapter -> service.signWithKey(transaction, cluster, WalletRequestParams.entropyWalletDetails(account, solanaAccounts.first { it.hdWalletIndex == 0 && !it.isImported }),
                    session.accessToken, account.id ?: account.address, options)
                is WalletSigner -> service.signWithKey(transaction, cluster, RpcRequestContext(account.id, null), session.accessToken, "base64", options)
                else -> Result.failure(WalletError("Solana sign-and-send is not available for ${service::class.simpleName}."))
            }
        }
}
