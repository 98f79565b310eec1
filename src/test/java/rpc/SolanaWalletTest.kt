package rpc

import testing.withPage
import app.di.AppComponent
import app.lanvira.iframe.LanviraWebView
import app.network.NetworkConfig
import app.wallet.SolanaWalletAdapter
import auth.session.AuthSession
import auth.session.Authenticated
import auth.session.EmbeddedSolanaWalletAccount
import auth.session.LoginMethod
import auth.session.SessionUser
import chain.node.JsonRpcNode
import errors.WalletError
import java.math.BigInteger
import java.util.Base64
import lanvira.api.LanviraApiServer
import lanvira.page.WalletPage
import logging.LoggingConfig
import network.Environment
import network.NetworkMonitor
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import token.TokenProvider
import wallet.WalletRequestParams
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster

/** Solana sign-and-send of the embedded (wallet page) wallet, as AppComponent builds it, to the stand-in node. */
@RunWith(RobolectricTestRunner::class)
class SolanaWalletTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LanviraApiServer.start("app-test")
    private val node = JsonRpcNode.start(1)
    private val monitor = NetworkMonitor(context, null)
    private val host = LanviraWebView(context, Environment.Production, "app-test", "client-test", LoggingConfig.INFO, monitor, WalletPage.URL)
    private val component = AppComponent(context, "app-test", "client-test", LoggingConfig.INFO, context.packageName, host, null,
        Environment.Production, NetworkConfig(server.baseUrl(), node.url()), monitor, null, null, null, false)
    private val webView = host.getWebView()
    private val page = shadowOf(webView).let { shadow ->
        WalletPage(webView, { shadow.lastLoadedUrl }, { shadow.lastEvaluatedJavascript }, { shadow.getJavascriptInterface("AndroidProxy") })
    }

    @After
    fun tearDown() {
        node.close()
        server.close()
    }

    private fun <T> run(block: suspend () -> T): T = withPage(page, block)

    /** A signed-in user with a page-made Solana wallet; answers the wallet and the wallet page's RPC service. */
    private fun signIn(): Pair<EmbeddedSolanaWalletAccount, SolanaWalletAdapter> {
        host.mfaManagerState = lazy { component.mfaManager() }
        host.tokenState = lazyOf(TokenProvider { "token-1" })
        host.iframeState = lazyOf(component.internalAuthStateRepository().state)
        val publicKey = run { component.walletCreator().createSolanaWallet("token-1", null) }.getOrThrow()
        val wallet = EmbeddedSolanaWalletAccount(0, "w1", publicKey, "solana:mainnet", "user-passcode", false)
        val session = AuthSession(SessionUser("user-1", listOf(wallet), emptyList()), "token-1", "refresh-1", null, LoginMethod.Lanvira)
        return wallet to run {
            component.internalAuthStateRepository().handleAuthEvent(Authenticated(session))
            component.embeddedWalletManager().rpcService()
        } as SolanaWalletAdapter
    }

    /** An unsigned legacy transaction: one empty signature slot, then its message. */
    private val message = byteArrayOf(1, 0, 1, 2) + ByteArray(64) { 5 } + ByteArray(32) { 9 } + byteArrayOf(0)
    private val unsigned = byteArrayOf(1) + ByteArray(64) + message

    private fun signAndSend(wallet: EmbeddedSolanaWalletAccount, adapter: SolanaWalletAdapter) = run {
        adapter.signWithKey(unsigned, SolanaCluster.Devnet, WalletRequestParams.entropyWalletDetails(wallet, wallet), "token-1", wallet.id,
            SendOptions(null, "confirmed", null, null))
    }

    @Test
    fun signAndSendAnswersTheSignatureTheNodeRecorded() {
        val (wallet, adapter) = signIn()
        val sent = signAndSend(wallet, adapter).getOrThrow()
        assertEquals("solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1", sent.transaction)

        val recorded = Base64.getDecoder().decode(node.transaction(sent.signature))
        assertEquals(message.toList(), recorded.drop(65))
        var key = BigInteger.ZERO
        for (c in wallet.address) key = key * BigInteger.valueOf(58) + BigInteger.valueOf("123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".indexOf(c).toLong())
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it })) }
        verifier.update(message, 0, message.size)
        assertTrue(verifier.verifySignature(recorded.copyOfRange(1, 65)))
        assertEquals(listOf("lanvira:wallets:connect", "lanvira:wallets:rpc"), page.events.filter { it.startsWith("lanvira:wallets") })
    }

    @Test
    fun anRpcErrorOfTheNodeFailsTheSend() {
        val (wallet, adapter) = signIn()
        signAndSend(wallet, adapter).getOrThrow()
        // ed25519 is deterministic: the same transaction again, which the node already holds.
        val error = signAndSend(wallet, adapter).exceptionOrNull()
        assertTrue(error is WalletError)
        assertEquals("RPC error: Transaction simulation failed: This transaction has already been processed", error!!.message)
    }
}
