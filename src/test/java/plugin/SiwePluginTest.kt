/*
 * Tests Sign-In with Ethereum and the Solana message through the plugin. A fixed secp256k1 key and
 * the address derived from it act as the user's wallet. signed asks Dart's side to generate the
 * message, signs it with personalSign, and returns the argument map siweLogin and siweLink expect.
 * The tests check login, refusal, linking to an e-mail user and unlinking, along with the API
 * requests behind them. The Solana case checks only the generated message's shape.
 */
package plugin

import java.math.BigInteger
import lanvira.page.WalletPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Signing.personalSign

/** Sign-in with Ethereum (and the Solana message) from Dart: the message comes from the SDK, the test's wallet key signs it. */
@RunWith(RobolectricTestRunner::class)
class SiwePluginTest : PluginCalls() {
    private val key = BigInteger("5e1f2c0a9b8d7e6f5a4b3c2d1e0f9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e2f", 16)
    /**
     * The address is the public point key·G on secp256k1 turned into an Ethereum address by the
     * page helper.
     */
    private val address = WalletPage.ethereumAddress(WalletPage.SECP256K1.g.multiply(key))
    private val params = mapOf("appDomain" to "example.app", "appUri" to "https://example.app/login", "chainId" to "1", "walletAddress" to address)

    /** The SIWE message generated from Dart and its signature by [signingKey], as siweLogin/siweLink take them. */
    private fun signed(signingKey: BigInteger = key): Map<String, String> {
        val message = call("generateSiweMessage", params).value as String
        // The message must open with the domain, the fixed sign-in line and the wallet address on
        // its own line.
        assertTrue(message, message.startsWith("example.app wants you to sign in with your Ethereum account:\n$address\n"))
        return params + mapOf("message" to message, "signature" to personalSign(signingKey, message), "walletClientType" to "metamask", "connectorType" to "injected")
    }

    @Test
    fun aSignedMessageSignsInWithTheWalletAndABadSignatureOrNoAddressIsRefused() {
        configure()
        // Without walletAddress no message can be generated, and the call fails with
        // SIWE_GENERATE_MESSAGE_ERROR.
        assertEquals("SIWE_GENERATE_MESSAGE_ERROR", call("generateSiweMessage", params - "walletAddress").errorCode)
        // Signing with key + 1 yields a valid signature from a different address, so login is
        // refused and the user stays signed out.
        assertEquals("LOGIN_ERROR", call("siweLogin", signed(key + BigInteger.ONE)).errorCode)
        assertEquals(mapOf("status" to "unauthenticated"), call("fetchAuthState", null).value)
        val user = userMap("siweLogin", signed())
        assertTrue(accounts(user), accounts(user).contains(address))
        assertEquals("authenticated", (call("fetchAuthState", null).value as Map<*, *>)["status"])
        assertTrue(server.requests().containsAll(listOf("POST siwe/init", "POST siwe/authenticate")))
    }

    @Test
    fun aWalletIsLinkedToAnEmailUserAndUnlinked() {
        configure()
        signInByEmail("ada@example.com")
        val linked = userMap("siweLink", signed())
        assertTrue(accounts(linked), accounts(linked).contains("ada@example.com") && accounts(linked).contains(address))
        val unlinked = userMap("siweUnlink", mapOf("walletAddress" to address))
        assertFalse(accounts(unlinked), accounts(unlinked).contains(address))
        assertTrue(server.requests().containsAll(listOf("POST siwe/link", "POST siwe/unlink")))
    }

    @Test
    fun theSolanaMessageCarriesTheServersNonce() {
        configure()
        val solana = "7EcDhSYGxXyscszYEp35KHN8vvw3svAuLKTzXwCFLtV"
        val message = call("generateSiwsMessage", mapOf("appDomain" to "example.app", "appUri" to "https://example.app/login", "walletAddress" to solana)).value as String
        assertTrue(message, message.startsWith("example.app wants you to sign in with your Solana account:\n$solana\n"))
        // The nonce line must hold exactly 32 lowercase hex characters.
        assertTrue(message, Regex("\nNonce: [0-9a-f]{32}\n").containsMatchIn(message))
    }
}
