/*
 * Signs and sends Solana transactions with a signed-in user's embedded wallet, using an
 * AppComponent wired to a local API server, a local Solana node and a Robolectric WebView seen
 * through a WalletPage. signIn points the host at the component's MFA manager, a fixed token and
 * the auth state, and has the page create the wallet (and optionally an additional one). It then
 * feeds an Authenticated session to the auth state repository and returns the matching
 * SolanaWallet. The tests sign a fixed unsigned transaction and check its first signature with
 * Ed25519 against the wallet's address, parsed from base 58, either directly or on the node's
 * stored copy after a send.
 */
package rpc

import testing.withPage
import app.di.AppComponent
import app.lanvira.iframe.LanviraWebView
import app.network.NetworkConfig
import app.rpc.EntropyWalletDetails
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
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster
import wallet.solana.SolanaWallet

/** Solana signing and sign-and-send of the signed-in user's embedded (wallet page) wallet, as AppComponent builds it, to the stand-in node. */
@RunWith(RobolectricTestRunner::class)
class SolanaWalletTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LanviraApiServer.start("app-test")
    private val node = JsonRpcNode.start(1)
    private val monitor = NetworkMonitor(context, null)
    /**
     * The host is built before the component, which takes it as an argument; property initialisers
     * run top to bottom.
     */
    private val host = LanviraWebView(context, Environment.Production, "app-test", "client-test", LoggingConfig.INFO, monitor, WalletPage.URL)
    private val component = AppComponent(context, "app-test", "client-test", LoggingConfig.INFO, context.packageName, host, null,
        Environment.Production, NetworkConfig(server.baseUrl(), node.url()), monitor, null, null, null, false)
    private val webView = host.getWebView()
    /**
     * The lambdas read the shadow on each call, so the page sees the latest loaded URL, evaluated
     * script and AndroidProxy bridge rather than a snapshot taken here.
     */
    private val page = shadowOf(webView).let { shadow ->
        WalletPage(webView, { shadow.lastLoadedUrl }, { shadow.lastEvaluatedJavascript }, { shadow.getJavascriptInterface("AndroidProxy") })
    }

    @After
    fun tearDown() {
        node.close()
        server.close()
    }

    /**
     * Every suspend call in these tests goes through this helper, so it runs with the page via
     * withPage.
     */
    private fun <T> run(block: suspend () -> T): T = withPage(page, block)

    /**
     * A signed-in user with a page-made Solana wallet (the page's RPC service); answers the user's SolanaWallet.
     * With [additionalFirst] the user also has an additional (HD index 1) wallet, listed before the primary.
     */
    private fun signIn(additionalFirst: Boolean = false): SolanaWallet {
        // The session's access token is unexpired, so the user's calls take it as it is.
        val token = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":4102444800}".toByteArray()) + ".sig"
        // All three host states are set before the first page call in this method.
        host.mfaManagerState = lazy { component.mfaManager() }
        host.tokenState = lazyOf(TokenProvider { token })
        host.iframeState = lazyOf(component.internalAuthStateRepository().state)
        // getOrThrow fails the test here if the page cannot create the wallet.
        val publicKey = run { component.walletCreator().createSolanaWallet(token, null) }.getOrThrow()
        val wallet = EmbeddedSolanaWalletAccount(0, "w1", publicKey, "solana:mainnet", "user-passcode", false)
        // With additionalFirst the list is [index 1 wallet, index 0 wallet], so code that took the
        // first account would sign with the wrong key.
        val accounts = if (!additionalFirst) listOf(wallet) else {
            // The details give the primary wallet's public key in both key fields.
            val details = EntropyWalletDetails(publicKey, "solana-address-verifier", publicKey)
            val additional = run { component.walletCreator().createAdditionalSolanaWallet(token, 1, details) }.getOrThrow()
            listOf(EmbeddedSolanaWalletAccount(1, "w2", additional, "solana:mainnet", "user-passcode", false), wallet)
        }
        val session = AuthSession(SessionUser("user-1", accounts, emptyList()), token, "refresh-1", null, LoginMethod.Lanvira)
        run { component.internalAuthStateRepository().handleAuthEvent(Authenticated(session)) }
        // Checks that, once the user is authenticated, the embedded wallet manager has picked
        // SolanaWalletAdapter as its RPC service.
        assertTrue(run { component.embeddedWalletManager().rpcService() } is SolanaWalletAdapter)
        // single throws unless exactly one of the user's Solana wallets has the created address.
        return component.internalAuthManager().lanviraUser.solanaWallets.single { it.address == publicKey }
    }

    /** An unsigned legacy transaction: one empty signature slot, then its message. */
    private val message = byteArrayOf(1, 0, 1, 2) + ByteArray(64) { 5 } + ByteArray(32) { 9 } + byteArrayOf(0)
    /**
     * 1 + 64 + 101 = 166 bytes: the 64 zero bytes are the slot the wallet's signature must fill,
     * and bytes 65 onward are the message unchanged.
     */
    private val unsigned = byteArrayOf(1) + ByteArray(64) + message

    /**
     * Both send tests share these options, with "confirmed" in the second field.
     */
    private fun signAndSend(wallet: SolanaWallet) = run {
        wallet.signAndSendTransaction(unsigned, SolanaCluster.Devnet, SendOptions(null, "confirmed", null, null))
    }

    /** Whether the first signature of [transaction] is the wallet's over [message]. */
    private fun signedByTheWallet(wallet: SolanaWallet, transaction: ByteArray): Boolean {
        // Parses the base-58 address into a number: each character's index in the alphabet is one
        // digit, folded in as key*58 + digit.
        var key = BigInteger.ZERO
        for (c in wallet.address) key = key * BigInteger.valueOf(58) + BigInteger.valueOf("123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".indexOf(c).toLong())
        // BigInteger.toByteArray can add a leading sign byte or come out short, so the last 32
        // bytes are kept and left-padded with zeros to the 32-byte Ed25519 key; a 33-byte result
        // drops its first byte, and a 31-byte one gains one zero.
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it })) }
        verifier.update(message, 0, message.size)
        // True only if bytes 65 onward equal the message unchanged and bytes 1 to 64 are a valid
        // signature by that key over it.
        return transaction.drop(65) == message.toList() && verifier.verifySignature(transaction.copyOfRange(1, 65))
    }

    @Test
    fun theWalletSignsATransaction() {
        val wallet = signIn()
        val signed = run { wallet.signTransaction(unsigned) }.getOrThrow()
        // signTransaction answers Base64 text, hence the decode before the check.
        assertTrue(signedByTheWallet(wallet, Base64.getDecoder().decode(signed)))
    }

    @Test
    fun thePrimaryWalletSignsWhenAnAdditionalWalletIsListedFirst() {
        // The returned wallet is found by the primary address, so its key must have made the
        // signature even though the additional wallet is listed first.
        val wallet = signIn(additionalFirst = true)
        val signed = run { wallet.signTransaction(unsigned) }.getOrThrow()
        assertTrue(signedByTheWallet(wallet, Base64.getDecoder().decode(signed)))
    }

    @Test
    fun signAndSendAnswersTheSignatureTheNodeRecorded() {
        val wallet = signIn()
        val sent = signAndSend(wallet).getOrThrow()
        assertEquals("solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1", sent.transaction)
        // The node keeps transactions by signature, so reading under the returned signature shows
        // that this exact signed transaction reached it.
        assertTrue(signedByTheWallet(wallet, Base64.getDecoder().decode(node.transaction(sent.signature))))
        // Only wallet events are kept, and exactly one connect and then one rpc event must have
        // reached the page, in that order.
        assertEquals(listOf("lanvira:wallets:connect", "lanvira:wallets:rpc"), page.events.filter { it.startsWith("lanvira:wallets") })
    }

    @Test
    fun anRpcErrorOfTheNodeFailsTheSend() {
        val wallet = signIn()
        // The first send must succeed so that the node already holds the transaction when the same
        // bytes go out again.
        signAndSend(wallet).getOrThrow()
        // ed25519 is deterministic: the same transaction again, which the node already holds.
        val error = signAndSend(wallet).exceptionOrNull()
        assertTrue(error is WalletError)
        assertEquals("RPC error: Transaction simulation failed: This transaction has already been processed", error!!.message)
    }
}
