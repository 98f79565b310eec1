/*
 * Exercises the client's wallet sign-in flows against a local LanviraApiServer. Every Ethereum
 * test uses one wallet address, derived from a fixed secp256k1 private key. signedMessage asks the
 * client to build the SIWE message, which makes an init call to the server, then signs it with the
 * EIP-191 personal_sign helper from testing.Signing. Each test then checks some of the session
 * state, the linked accounts, how errors are mapped and the server's log of requests.
 */
package siwe

import app.auth2.SessionState
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.ApiException
import app.network.NetworkConfig
import app.rpc.ChainType
import app.rpc.WalletClientType
import auth.session.EmailAccount
import auth.session.ExternalWalletAccount
import auth.siwe.SiweMessageParams
import auth.siwe.WalletLoginMetadata
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import lanvira.page.WalletPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import siws.SiwsMessageParams
import testing.Signing.personalSign

/** Sign-in with Ethereum / Solana through the client's siwe and siws services, against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class SiweTest {
    /**
     * JUnit builds a new instance of this class for each test method, so every test gets its own
     * server and client; "app-test" matches the app id given to LanviraConfig below.
     */
    private val server = LanviraApiServer.start("app-test")
    /**
     * Pointing networkConfig at server.baseUrl() sends the client's API calls to this test's own
     * server.
     */
    private val client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
    /**
     * A fixed private key, read as hex (radix 16), so every test signs as the same wallet.
     */
    private val key = BigInteger("5e1f2c0a9b8d7e6f5a4b3c2d1e0f9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e2f", 16)
    /**
     * The public point is the secp256k1 generator times the key; its Ethereum address is what the
     * message names and what the server must recover from the signature.
     */
    private val address = WalletPage.ethereumAddress(WalletPage.SECP256K1.g.multiply(key))
    /**
     * The "1" here shows up as chainId "eip155:1" on the linked wallet account that the first test
     * checks.
     */
    private val params = SiweMessageParams("example.app", "https://example.app/login", "1", address)
    /**
     * The first test reads these back on the linked account as walletClientType "metamask" and
     * connectorType "injected".
     */
    private val metadata = WalletLoginMetadata(WalletClientType.MetaMask, "injected")

    @After
    fun tearDown() = server.close()

    /**
     * The default is the test key; passing another key gives a well-formed signature whose
     * recovered address differs from the one in the message.
     */
    private fun signedMessage(signingKey: BigInteger = key): Pair<String, String> {
        // getOrThrow turns a failed Result into an exception, so the test fails here rather than
        // at a later assertion.
        val message = runBlocking { client.siwe.generateSiweMessage(params) }.getOrThrow()
        return message to personalSign(signingKey, message)
    }

    @Test
    fun siweLoginSignsInWithTheWalletAccount() {
        val (message, signature) = signedMessage()
        // The message is passed as the assertion's text, so a failure prints the whole generated
        // message.
        assertTrue(message, message.startsWith("example.app wants you to sign in with your Ethereum account:\n$address\n"))
        runBlocking {
            // Every test here loads the session component before any login call.
            client.sessionComponent.load()
            assertTrue(client.siwe.loginWithSiwe(message, signature, params, metadata).isSuccess)
            assertTrue(client.sessionComponent.currentState() is SessionState.AuthenticatedState)
            // single() throws unless there is exactly one linked account, so this also proves that
            // the login created a user who holds only the wallet.
            val wallet = client.fetchResult()!!.user.linkedAccounts.single() as ExternalWalletAccount
            // The five fields are compared as one list, so a single failure shows all of them at
            // once.
            assertEquals(listOf(address, ChainType.Ethereum, "eip155:1", "metamask", "injected"),
                listOf(wallet.address, wallet.chainType, wallet.chainId, wallet.walletClientType, wallet.connectorType))
        }
        // containsAll ignores order and any other requests that were logged.
        assertTrue(server.requests().containsAll(listOf("POST siwe/init", "POST siwe/authenticate")))
    }

    @Test
    fun linksAWalletToAnEmailUserAndUnlinksIt() {
        runBlocking {
            client.sessionComponent.load()
            client.email.sendCode("ada@example.com")
            // The login code is read from the server's record of the last code it issued for that
            // address.
            assertTrue(client.email.login(server.lastCode("ada@example.com"), null).isSuccess)
        }
        val (message, signature) = signedMessage()
        runBlocking {
            // This is a link, not a login: the wallet is added to the email user who is already
            // signed in.
            assertTrue(client.siwe.linkWithSiwe(message, signature, params, metadata).isSuccess)
            val accounts = client.fetchResult()!!.user.linkedAccounts
            // Accounts keep their linking order: the email comes first and the wallet second.
            assertEquals(EmailAccount("ada@example.com"), accounts[0])
            assertEquals(address, (accounts[1] as ExternalWalletAccount).address)
            val session = client.siwe.unlinkWallet(address).getOrThrow()
            assertEquals(listOf(EmailAccount("ada@example.com")), session.user.linkedAccounts)
            // The session returned by unlink must equal what the client now holds, so the unlink
            // also updated the client's state.
            assertEquals(session, client.fetchResult())
        }
        assertTrue(server.requests().containsAll(listOf("POST siwe/link", "POST siwe/unlink")))
    }

    @Test
    fun siwsMessageCarriesTheServersNonce() {
        val solana = "7EcDhSYGxXyscszYEp35KHN8vvw3svAuLKTzXwCFLtV"
        val message = runBlocking { client.siws.generateSiwsMessage(SiwsMessageParams("example.app", "https://example.app/login", solana)) }.getOrThrow()
        assertTrue(message, message.startsWith("example.app wants you to sign in with your Solana account:\n$solana\n"))
        assertTrue(message, Regex("\nNonce: [0-9a-f]{32}\n").containsMatchIn(message))
        // Exact equality: generating the message makes exactly one request on this fresh server.
        assertEquals(listOf("POST siws/init"), server.requests())
    }

    @Test
    fun aSignatureByAnotherKeyIsRefused() {
        // The key plus one still gives a valid ECDSA signature, but it recovers a different
        // address than the message's.
        val (message, signature) = signedMessage(key + BigInteger.ONE)
        val error = runBlocking {
            client.sessionComponent.load()
            client.siwe.loginWithSiwe(message, signature, params, metadata).exceptionOrNull()
        }
        // The refusal surfaces as an ApiException carrying status 401 and the body's error code.
        assertEquals(401, (error as ApiException).statusCode)
        assertEquals("invalid_signature", error.body.code)
        // After the refused login, the client holds no session result.
        assertEquals(null, runBlocking { client.fetchResult() })
    }
}
