/*
 * Tests embedded Ethereum and Solana wallets through LanviraWebView. A WalletPage object answers
 * the page side by reading the Robolectric shadow WebView's last loaded URL, its last evaluated
 * script and its AndroidProxy interface. The host and the connector share one auth flow, and
 * signIn replaces its value. Each suspend call goes through run, which pumps the main looper and
 * serves the page until the call finishes. The tests create a wallet, sign in with an account for
 * it, then check the results by signer recovery, Ed25519 verification and the page's event log.
 */
package walletpage

import testing.Signing
import testing.withPage
import app.lanvira.iframe.LanviraWebView
import app.lanvira.iframe.RpcRequestData
import app.rpc2.EthereumRpcRequestBody
import app.wallet.LanviraIFrameRequest
import app.wallet.Success
import app.wallet.WalletConnector
import app.wallet.WalletRpcResponse
import app.wallet.WebViewRequestType
import auth.session.AuthSession
import auth.session.AuthState
import auth.session.Authenticated
import auth.session.EmbeddedEthereumWalletAccount
import auth.session.EmbeddedSolanaWalletAccount
import auth.session.LoginMethod
import auth.session.SessionUser
import auth.session.Unauthenticated
import auth.session.WalletAccount
import errors.WalletError
import java.math.BigInteger
import java.util.Base64
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import lanvira.page.WalletPage
import logging.Logger2
import logging.LoggingConfig
import mfa.MfaManager
import network.Environment
import network.NetworkMonitor
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import token.TokenProvider
import wallet.WalletCreator
import wallet.WalletRequestParams

/** Embedded wallets through the SDK's wallet-page host, against the page stand-in (stubs/lanvira/page). */
@RunWith(RobolectricTestRunner::class)
class WalletPageTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The flow starts out Unauthenticated, so wallets are created before signIn, with the token
     * passed in directly.
     */
    private val auth = MutableStateFlow<AuthState>(Unauthenticated.INSTANCE)
    /**
     * The host gets fixed lazy states: a token provider that always returns "token-1", an
     * MfaManager, and the same auth flow that the connector reads.
     */
    private val host = LanviraWebView(context, Environment.Production, "app-test", "client-test", LoggingConfig.INFO,
        NetworkMonitor(context, null), WalletPage.URL).apply {
        mfaManagerState = lazyOf(MfaManager())
        tokenState = lazyOf(TokenProvider { "token-1" })
        iframeState = lazyOf(auth)
    }
    /**
     * The creator is handed this connector, and both send through the same host.
     */
    private val connector = WalletConnector(host, Logger2(), auth)
    private val creator = WalletCreator(host, Logger2(), connector)
    private val webView = host.getWebView()
    /**
     * The page reads the shadow through lambdas, so each serve sees the latest loaded URL, script
     * and interface.
     */
    private val page = shadowOf(webView).let { shadow ->
        WalletPage(webView, { shadow.lastLoadedUrl }, { shadow.lastEvaluatedJavascript }, { shadow.getJavascriptInterface("AndroidProxy") })
    }

    /**
     * Suspend calls go through withPage, so the page is served while they wait.
     */
    private fun <T> run(block: suspend () -> T): T = withPage(page, block)

    /**
     * The session's access token "token-1" matches what the token provider returns.
     */
    private fun signIn(vararg wallets: WalletAccount) {
        auth.value = Authenticated(AuthSession(SessionUser("user-1", wallets.toList(), emptyList()), "token-1", "refresh-1", null, LoginMethod.Lanvira))
    }

    @Test
    fun ethereumWalletSignsPersonalMessages() {
        val address = run { creator.createEthereumWallet("token-1", null) }.getOrThrow()
        val wallet = EmbeddedEthereumWalletAccount("w1", address, "eip155:1", "user-passcode", 0, false, null, null)
        signIn(wallet)
        // Connecting must hand back the address that creation returned.
        assertEquals(address, run { connector.connectEmbeddedWallet() }.getOrThrow().walletAddress)
        // personal_sign takes the hex-encoded message first, then the address.
        val message = "0x" + Hex.toHexString("hello wallet".toByteArray())
        val request = LanviraIFrameRequest("rpc-1", WebViewRequestType.Rpc, RpcRequestData("token-1",
            WalletRequestParams.entropyWalletDetails(wallet, wallet), EthereumRpcRequestBody("personal_sign", listOf(message, address))))
        // The cast to Success fails the test if the page answered with any other outcome.
        val reply = run { host.sendRequest(request, 30.seconds) } as Success
        val signature = (reply.value as WalletRpcResponse<*>).data.response.data as String
        // Recovers the signer from the EIP-191 hash of the plain text and requires the wallet's
        // own address.
        assertEquals(address, Signing.personalSigner("hello wallet", signature))
        assertEquals("stub-mfa-token", page.mfaToken)
    }

    @Test
    fun solanaWalletSignsMessages() {
        val publicKey = run { creator.createSolanaWallet("token-1", null) }.getOrThrow()
        val wallet = EmbeddedSolanaWalletAccount(0, "w2", publicKey, "solana:mainnet", "user-passcode", false)
        signIn(wallet)
        val message = "hello solana".toByteArray()
        // The raw message bytes go out as the RPC payload, with the wallet details and the token.
        val signed = run { host.sendRpc(WalletRequestParams.entropyWalletDetails(wallet, wallet), "token-1", message) }.getOrThrow()

        // Base58 decode: for each character, key = key × 58 + its index in the alphabet; for
        // example "21" gives 1 × 58 + 0 = 58.
        var key = BigInteger.ZERO
        for (c in publicKey) key = key.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf("123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".indexOf(c).toLong()))
        // BigInteger.toByteArray may add a leading sign byte, giving 33 bytes, which takeLast(32)
        // drops; a shorter result is left-padded with zeros to the 32 bytes of an Ed25519 key.
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it })) }
        verifier.update(message, 0, message.size)
        // The signature comes back Base64-encoded and must verify over the same message bytes.
        assertTrue(verifier.verifySignature(Base64.getDecoder().decode(signed.signature)))
    }

    @Test
    fun pageErrorsMapToTheConnectorsOutcome() {
        val address = run { creator.createEthereumWallet("token-1", null) }.getOrThrow()
        // Called before signIn, so the first connect attempt fails on the page and the connector
        // has to recover.
        page.forgetDevice()
        signIn(EmbeddedEthereumWalletAccount("w1", address, "eip155:1", "user-passcode", 0, false, null, null))
        // wallet_not_on_device: the connector recovers the wallet, then connects it.
        assertEquals(address, run { connector.connectEmbeddedWallet() }.getOrThrow().walletAddress)
        // Filtering on the prefix ignores other page events; the order shows one recovery between
        // two connect attempts.
        assertEquals(listOf("lanvira:wallets:connect", "lanvira:wallets:recover", "lanvira:wallets:connect"),
            page.events.filter { it.startsWith("lanvira:wallets") })
        // wallet_not_found: a failure that asks for a new sign-in, with the page's message.
        signIn(EmbeddedEthereumWalletAccount("w9", "0x00000000000000000000000000000000000000aa", "eip155:1", "user-passcode", 0, false, null, null))
        val error = run { connector.connectEmbeddedWallet() }.exceptionOrNull() as WalletError
        // The message and the needsRelogin flag are compared as one pair.
        assertEquals("No wallet has this entropy id." to true, error.message to error.needsRelogin)
    }
}
