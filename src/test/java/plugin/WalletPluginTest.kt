/*
 * Tests embedded wallets through the plugin without the shared harness, since calls here must also
 * serve the wallet page. Each test instance starts its own server and MainActivity. call sends the
 * method and runs the main looper one task at a time, letting the WalletPage helper serve the
 * WebView between tasks. signIn configures, logs in by e-mail and builds the WalletPage around the
 * SDK's key-storage WebView, so it must run before any test reads page. createElsewhere makes the
 * page forget a wallet right after creating it, which drives the recovery path in connectWallet.
 */
package plugin

import testing.Signing
import android.content.Intent
import android.os.Looper
import `fun`.exfil.app.MainActivity
import app.holder.AuthHolder
import chain.node.JsonRpcNode
import io.flutter.embedding.engine.dart.DartExecutor
import java.math.BigInteger
import java.util.Base64
import lanvira.api.LanviraApiServer
import lanvira.api.ServerWallets
import lanvira.page.WalletPage
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.util.encoders.Hex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Embedded wallets from Dart ("lanvira_flutter"): the wallet page (the default mode) and server wallets. */
@RunWith(RobolectricTestRunner::class)
class WalletPluginTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh server and activity
     * from these initializers.
     */
    private val server = LanviraApiServer.start("app-test")
    private val dart = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get().flutterEngine!!.dartExecutor
    /**
     * page stays null until signIn runs, so call does no page serving before that.
     */
    private var page: WalletPage? = null
    /** Set: the page's next created wallet leaves the device once made (as if made on another phone). */
    private var createElsewhere = false

    @After
    fun tearDown() = server.close()

    /** Calls as Dart does; the main looper and the page take turns (one main task at a time) until the answer. */
    private fun call(method: String, arguments: Any? = null): DartExecutor.Reply {
        val reply = dart.call("lanvira_flutter", method, arguments)
        val looper = shadowOf(Looper.getMainLooper())
        // The limit here is 30 seconds rather than the harness's 10.
        val deadline = System.currentTimeMillis() + 30_000
        while (!reply.done && System.currentTimeMillis() < deadline) {
            // A single task per pass lets the page answer between tasks; when the queue is empty
            // the loop sleeps instead of spinning.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            page?.serve()
            // Once the page has logged a wallet create, it forgets the device's share; clearing
            // the flag limits this to that one creation.
            if (createElsewhere && page!!.events.contains("lanvira:wallet:create")) page!!.forgetDevice().also { createElsewhere = false }
        }
        assertTrue("$method: $reply", reply.done)
        return reply
    }

    private fun value(method: String, arguments: Any? = null): Any? = call(method, arguments).also { assertNull("$method: $it", it.errorCode) }.value

    /** Configures the SDK at the stand-in API (the page is served from the same host), signs in by e-mail and plays the page. */
    private fun signIn(configure: Boolean = true) {
        if (configure) value("configure", mapOf("appId" to "app-test", "clientId" to "client-test", "baseUrl" to server.baseUrl()))
        value("emailSendCode", mapOf("address" to "ada@example.com"))
        value("emailLogin", mapOf("code" to server.lastCode("ada@example.com"), "address" to "ada@example.com"))
        // The WebView belongs to the SDK container's key storage, which only exists once the user
        // is signed in.
        val webView = AuthHolder.lanvira.containerHolder.container!!.keyStorage.getWebView()
        val shadow = shadowOf(webView)
        // The lambdas read the shadow lazily, so the page always sees the latest loaded URL,
        // evaluated script and AndroidProxy interface.
        page = WalletPage(webView, server.baseUrl(), server.baseUrl(), "app-test", { shadow.lastLoadedUrl }, { shadow.lastEvaluatedJavascript },
            { shadow.getJavascriptInterface("AndroidProxy") })
    }

    private fun createdAddress(method: String, arguments: Any? = null) = (value(method, arguments) as Map<*, *>)["address"] as String

    private fun linkedAccounts() = (value("fetchUserData") as Map<*, *>)["linkedAccounts"].toString()

    /**
     * personal_sign takes the message as 0x-prefixed hex of its UTF-8 bytes, followed by the
     * signer's address.
     */
    private fun personalSign(address: String, text: String) =
        (value("ethereumRpcRequest", mapOf("address" to address, "method" to "personal_sign",
            "params" to listOf("0x" + Hex.toHexString(text.toByteArray()), address))) as Map<*, *>)["data"] as String

    /** The address that signed [text] (EIP-191) with the recoverable signature r|s|v. */
    private fun signerOf(text: String, signatureHex: String) = Signing.personalSigner(text, signatureHex)

    @Test
    fun pageWalletsAreCreatedAndSignPersonalMessages() {
        signIn()
        val address = createdAddress("createEthereumWallet")
        assertTrue(linkedAccounts(), linkedAccounts().contains(address))
        assertEquals(address, signerOf("hello wallet", personalSign(address, "hello wallet")))
        // allowAdditional: a second (HD index 1) wallet from the primary's entropy, which signs for itself.
        assertEquals("WALLET_CREATION_ERROR", call("createEthereumWallet", mapOf("allowAdditional" to false)).errorCode)
        val additional = createdAddress("createEthereumWallet", mapOf("allowAdditional" to true))
        assertTrue(additional != address && linkedAccounts().contains(additional))
        assertEquals(additional, signerOf("second", personalSign(additional, "second")))
        assertTrue(page!!.events.contains("lanvira:wallets:add"))
    }

    @Test
    fun rpcErrorsFromDart() {
        value("configure", mapOf("appId" to "app-test", "clientId" to "client-test", "baseUrl" to server.baseUrl()))
        // Before anyone has signed in, an RPC request fails with USER_NOT_AUTHENTICATED.
        assertEquals("USER_NOT_AUTHENTICATED", call("ethereumRpcRequest", mapOf("address" to "0x01", "method" to "personal_sign", "params" to listOf("0x00"))).errorCode)
        signIn(configure = false)
        val address = createdAddress("createEthereumWallet")
        assertEquals("WALLET_NOT_FOUND", call("ethereumRpcRequest", mapOf("address" to "0x00000000000000000000000000000000000000aa",
            "method" to "personal_sign", "params" to listOf("0x00"))).errorCode)
        // A transaction goes to the page as its JSON; the page answers its hash, or an error without a chain id.
        val transaction = mapOf("to" to "0x00000000000000000000000000000000000000aa", "value" to "0x1", "chainId" to "0x1")
        val sent = value("ethereumRpcRequest", mapOf("address" to address, "method" to "eth_sendTransaction", "params" to listOf(transaction))) as Map<*, *>
        // The page's answer is a 32-byte hash: "0x" and 64 lowercase hex digits.
        assertTrue(sent.toString(), sent["method"] == "eth_sendTransaction" && sent["data"].toString().matches(Regex("0x[0-9a-f]{64}")))
        val failed = call("ethereumRpcRequest", mapOf("address" to address, "method" to "eth_sendTransaction", "params" to listOf(transaction - "chainId")))
        assertEquals("RPC_REQUEST_FAILED" to "The transaction has no chainId.", failed.errorCode to failed.errorMessage)
    }

    @Test
    fun connectWalletRecoversAWalletNotOnTheDevice() {
        signIn()
        assertEquals(false, value("hasEmbeddedWallet"))
        // Without any wallet, connecting to an address fails with WALLET_NOT_FOUND.
        assertEquals("WALLET_NOT_FOUND", call("connectWallet", mapOf("address" to "0x00000000000000000000000000000000000000aa")).errorCode)
        createElsewhere = true
        val address = createdAddress("createEthereumWallet")
        assertEquals(true, value("hasEmbeddedWallet"))
        // The first connect finds the wallet not on this device: the connector recovers it, then connects it.
        assertEquals(address, value("connectWallet"))
        // The event order shows one connect attempt, a recovery, then a second connect.
        assertEquals(listOf("lanvira:wallets:connect", "lanvira:wallets:recover", "lanvira:wallets:connect"),
            page!!.events.filter { it.startsWith("lanvira:wallets") })
        // An additional wallet connects (and recovers) by its own address, which the page finds under its primary.
        val additional = createdAddress("createEthereumWallet", mapOf("allowAdditional" to true))
        // The additional wallet is forgotten too, so connecting by its address has to recover it
        // through the primary.
        page!!.forgetDevice()
        assertEquals(additional, value("connectWallet", mapOf("address" to additional)))
    }

    @Test
    fun solanaPageWalletSignsMessages() {
        signIn()
        val publicKey = createdAddress("createSolanaWallet")
        assertTrue(linkedAccounts().contains(publicKey))
        val signature = value("solanaSignMessage", mapOf("message" to "hello solana", "address" to publicKey)).toString()
        var key = BigInteger.ZERO
        // Base58 decoding with the standard alphabet: each character's index is added to the
        // running value times 58.
        for (c in publicKey) key = key * BigInteger.valueOf(58) + BigInteger.valueOf("123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".indexOf(c).toLong())
        // toByteArray may add a leading sign byte or drop leading zeros, so the bytes are cut to
        // their last 32 and left-padded with zeros to 32.
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it })) }
        // 12 is the byte length of "hello solana".
        verifier.update("hello solana".toByteArray(), 0, 12)
        // The signature arrives as Base64 and must verify against the decoded Ed25519 public key.
        assertTrue(verifier.verifySignature(Base64.getDecoder().decode(signature)))
    }

    @Test
    fun serverWalletModeCreatesAndSignsOverTheWalletApi() {
        server.setWalletMode("UserControlledServerWalletsOnly")
        signIn()
        val address = createdAddress("createEthereumWallet")
        val signature = personalSign(address, "Hello")
        // EIP-191 hashing: the 0x19 prefix line, then the message length (5 for "Hello") and the
        // message, all put through Keccak before recovery.
        assertEquals(address, ServerWallets.recoverAddress(ServerWallets.keccak("\u0019Ethereum Signed Message:\n5Hello".toByteArray()), signature))
        assertTrue(server.requests().contains("POST wallets") && server.requests().any { it.matches(Regex("POST wallets/[^/]+/rpc")) })
        // In server-wallet mode nothing goes through the wallet page: no lanvira:wallet event is
        // logged.
        assertTrue(page!!.events.none { it.startsWith("lanvira:wallet") })
        // eth_sendTransaction: the transaction's chain id is hex ("0x89"), sent on as CAIP-2 "eip155:137"; without one
        // (the server wallet's account has no chain id) the request fails.
        val transaction = mapOf("to" to "0x00000000000000000000000000000000000000aa", "value" to "0x1", "chainId" to "0x89")
        val sent = value("ethereumRpcRequest", mapOf("address" to address, "method" to "eth_sendTransaction", "params" to listOf(transaction))) as Map<*, *>
        assertTrue(sent.toString(), sent["method"] == "eth_sendTransaction" && sent["data"].toString().matches(Regex("0x[0-9a-f]{64}")))
        val noChain = call("ethereumRpcRequest", mapOf("address" to address, "method" to "eth_sendTransaction", "params" to listOf(transaction - "chainId")))
        // The server-wallet path gives its own message for a missing chain id, unlike the page
        // path's.
        assertEquals("RPC_REQUEST_FAILED" to "Chain ID is required for eth_sendTransaction", noChain.errorCode to noChain.errorMessage)
    }

    @Test
    fun readCallsGoToTheChainNodeAtTheConfiguredRpcUrl() {
        // use closes the node once the block ends, even if an assertion fails.
        JsonRpcNode.start(1).use { node ->
            value("configure", mapOf("appId" to "app-test", "clientId" to "client-test", "baseUrl" to server.baseUrl(), "rpcUrl" to node.url()))
            signIn(configure = false)
            val address = createdAddress("createEthereumWallet")
            // 1.5 × 10^18 wei, which is 0x14d1120d7b160000 in hex, the value eth_getBalance must
            // return.
            node.setBalance(address, BigInteger("1500000000000000000"))
            fun read(method: String, vararg params: String) =
                (value("ethereumRpcRequest", mapOf("address" to address, "method" to method, "params" to params.toList())) as Map<*, *>)["data"] as String
            assertEquals("0x14d1120d7b160000", read("eth_getBalance", address, "latest"))
            val first = BigInteger(read("eth_blockNumber").removePrefix("0x"), 16)
            // The second eth_blockNumber must come back exactly one higher than the first, so both
            // reads reached the node.
            assertEquals(first + BigInteger.ONE, BigInteger(read("eth_blockNumber").removePrefix("0x"), 16))
            // A signing method still goes to the wallet (here the page).
            assertEquals(address, signerOf("still signs", personalSign(address, "still signs")))
        }
    }
}
