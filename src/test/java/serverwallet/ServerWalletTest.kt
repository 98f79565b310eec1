/*
 * Tests server-held wallets end to end against a local API server. The stack is a NetworkClient
 * and ApiClient, an AuthSessionManager whose state is stored through a DataStore, and a
 * WalletApiClient whose RpcController fetches a user signer key and keeps it in a second
 * DataStore, with WalletSigner on top. The session property logs in by email code while the test
 * instance is built, so every test starts authenticated and passes that access token to the wallet
 * calls. Tests cover the HPKE cipher alone, wallet creation, personal_sign recovery, the
 * authorization signature and key reuse, Solana signing and sending, signer removal, and how
 * EmbeddedWalletManager picks its wallet API and RPC service from the server's wallet mode.
 */
package serverwallet

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import api.ApiClient
import api.ClientConfig
import app.auth.flow.MfaRepository
import app.auth2.EmailCredential
import app.auth2.LanviraUser
import app.auth2.SdkConfig
import app.config.AppConfig2
import app.config.WalletMode
import app.crypto.hpke.HpkeCipher
import app.crypto.hpke.RpcController
import app.lanvira.iframe.LanviraWebView
import app.network.NetworkClient
import app.network.NetworkConfig
import app.rpc.ChainType
import app.rpc.EmbeddedWalletManager
import app.rpc.MfaOption
import app.rpc.RpcHandler
import app.rpc.RpcRequest
import app.rpc.RpcRequestContext
import app.rpc2.WalletSigner
import app.wallet.WalletConnector
import app.wallet.api.PayloadEncoder
import app.wallet.api.WalletApiClient
import app.wallet.api.crud.WalletCreateRequest
import auth.session.AuthSessionManager
import auth.session.AuthStateManager
import auth.session.Authenticated
import auth.session.store.AuthSessionDataStoreHolder
import auth.session.store.AuthSessionRepository
import auth.session.store.FilePathProvider
import engine.lanviraHttpClient
import java.io.File
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import lanvira.api.ServerWallets
import logging.Logger2
import network.NetworkMonitor
import okio.Path.Companion.toPath
import org.bouncycastle.crypto.hpke.HPKE
import org.bouncycastle.crypto.util.PublicKeyFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import otprequest.EmailOtpRequest
import retry.RetryPolicy
import token.TokenStorage
import wallet.ProviderPair
import wallet.WalletApi
import wallet.WalletApiImpl
import wallet.WalletCreator
import wallet.solana.SendOptions
import wallet.solana.SolanaCluster

/** Server wallets: the wallet API client, its HPKE-fetched user signer and the wallet RPC, against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class ServerWalletTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = LanviraApiServer.start("app-test")
    private val config = NetworkConfig(server.baseUrl())
    private val http = NetworkClient(NetworkMonitor(context, null), lanviraHttpClient(config, "app-test", "client-test", context.packageName) {}, config)
    private val api = ApiClient(http)
    /**
     * One supervisor scope runs both DataStores, and tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val logger = Logger2()
    private val states = AuthStateManager(AuthSessionRepository(AuthSessionDataStoreHolder(
        PreferenceDataStoreFactory.createWithPath(scope = scope) { (FilePathProvider(context, 0).invoke() as String).toPath() }), Dispatchers.IO))
    /**
     * The user factory's lazies throw on first use, so any path that reached the user's wallets or
     * signers would fail with these messages instead of doing work.
     */
    private val sessions = AuthSessionManager(api, states, logger, TokenStorage(18), SdkConfig(api, logger), NetworkMonitor(context, null), false, ClientConfig(), RetryPolicy(26), { LanviraUser(it, lazy { error("no wallets here") }, logger, lazy { error("no signer here") }, lazy { error("no signers here") }) })

    /** The user-signer-key store (ServiceFactory case that makes StoreRepository: FilePathProvider 1). */
    private val signerStore = PreferenceDataStoreFactory.createWithPath(scope = scope) { (FilePathProvider(context, 1).invoke() as String).toPath() }
    /** As AuthProvider case 18 / MfaServiceFactory 14-20 join them, with the session manager and key store in the signer's slots. */
    private val walletApi = WalletApiClient(http, RpcController(http, sessions, signerStore, logger), "app-test", config, PayloadEncoder())
    private val signer = WalletSigner(walletApi)

    /**
     * The order matters: awaitReady first, then the code request, then the login with the code the
     * server last issued for that address.
     */
    private val session = runBlocking {
        sessions.awaitReady()
        api.send(EmailOtpRequest("ada@example.com"))
        sessions.authenticate(EmailCredential("ada@example.com", server.lastCode("ada@example.com"))).getOrThrow()
        (states.state.value as Authenticated).session
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    /**
     * Each call creates a new Ethereum server wallet, so every signing test works on its own
     * wallet.
     */
    private fun newWallet() = runBlocking { walletApi.executeWalletCall(WalletCreateRequest(ChainType.Ethereum), session.accessToken).getOrThrow() }

    private fun personalSign(walletId: String, message: String) = runBlocking {
        // The wallet id goes into the request context, and the call's result field is cast to
        // String as the signature.
        signer.fetchSession(RpcRequest("personal_sign", listOf(message)), RpcRequestContext(walletId, "1"), session.accessToken).getOrThrow().result as String
    }

    @Test
    fun hpkeOpensAKeySealedToItsPublicKey() {
        val cipher = HpkeCipher()
        // Base mode with P-256, HKDF-SHA256 and ChaCha20-Poly1305; the cipher's public key must
        // suit this KEM for seal to accept it.
        val hpke = HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305)
        // Empty info and aad with null sender key material, as base mode needs; the result holds
        // two byte arrays.
        val sealed = hpke.seal(PublicKeyFactory.createKey(Base64.getDecoder().decode(cipher.encodedPublicKey)), ByteArray(0), ByteArray(0), "the key".toByteArray(), null, null, null)
        val b64 = Base64.getEncoder()
        // Both parts go in as Base64, in the order seal returned them, and must open to the
        // original text.
        assertEquals("the key", cipher.decrypt(b64.encodeToString(sealed[0]), b64.encodeToString(sealed[1])))
    }

    @Test
    fun createsAnEthereumWallet() {
        val address = runBlocking { WalletApiImpl(walletApi, logger).createEthereumWallet(session.accessToken, null) }.getOrThrow()
        // Lowercase 0x plus 40 hex digits; the address itself serves as the failure message.
        assertTrue(address, address.matches(Regex("0x[0-9a-f]{40}")))
        // server.requests() lists each call it got as method and path.
        assertTrue(server.requests().contains("POST wallets"))
    }

    @Test
    fun personalSignVerifiesToTheWalletAddress() {
        val wallet = newWallet()
        // A 5-byte hex message: the hash below uses the Ethereum signed-message prefix with length
        // 5, so recovery only matches if the signer turns the hex into bytes before hashing.
        val signature = personalSign(wallet.id, "0x48656c6c6f")
        val hash = ServerWallets.keccak("\u0019Ethereum Signed Message:\n5Hello".toByteArray())
        // recoverAddress derives the signer's address from the hash and signature, and it must
        // equal the new wallet's address.
        assertEquals(wallet.address, ServerWallets.recoverAddress(hash, signature))
    }

    @Test
    fun theAuthorizationSignatureVerifiesAgainstTheSealedKey() {
        // After this signing request the server holds the payload it signed and the authorization
        // signature sent with it.
        personalSign(newWallet().id, "hello")
        val verifier = Signature.getInstance("SHA256withECDSA")
        // The server's authorization public key for this user checks the last payload with ECDSA
        // over SHA-256.
        verifier.initVerify(server.wallets.authorizationKey(session.user.id))
        verifier.update(server.wallets.lastSignedPayload())
        assertTrue(verifier.verify(Base64.getDecoder().decode(server.wallets.lastSignature())))
        // the opened key is kept in user-signer-key.preferences_pb and is the sealed one
        assertTrue(File(context.filesDir, "user-signer-key.preferences_pb").exists())
        // The stored value is JSON text, and the regex pulls the privateKeyBase64 field out of it.
        val kept = runBlocking { signerStore.data.first()[stringPreferencesKey("user_signer_key")] }!!
        val key = Regex("\"privateKeyBase64\":\"([^\"]+)\"").find(kept)!!.groupValues[1]
        val signing = Signature.getInstance("SHA256withECDSA")
        // A PKCS#8 EC private key; signing one byte with it and verifying against the server's key
        // shows that the kept key is the one the server sealed.
        signing.initSign(KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))))
        signing.update(byteArrayOf(1))
        // initVerify again resets the verifier before the second check.
        verifier.initVerify(server.wallets.authorizationKey(session.user.id))
        verifier.update(byteArrayOf(1))
        assertTrue(verifier.verify(signing.sign()))
        // one key fetch serves later signatures
        personalSign(newWallet().id, "again")
        // Exactly one POST wallets/authenticate over both signatures, so the key is fetched once
        // and then reused.
        assertEquals(1, server.requests().count { it == "POST wallets/authenticate" })
    }

    @Test
    fun solanaSignAndSendAnswersTheHashAsSignatureAndTheSignedTransaction() {
        val wallet = runBlocking { walletApi.executeWalletCall(WalletCreateRequest(ChainType.Solana), session.accessToken).getOrThrow() }
        // The same 166-byte layout as the Solana page tests: 1 byte, 64 zero bytes, then a
        // 101-byte message.
        val unsigned = byteArrayOf(1) + ByteArray(64) + byteArrayOf(1, 0, 1, 2) + ByteArray(64) { 5 } + ByteArray(32) { 9 } + byteArrayOf(0)
        // This local context shadows the class's Android context within this test; no chain id is
        // given for Solana.
        val context = RpcRequestContext(wallet.id, null)
        val signed = runBlocking { signer.sendRawMessage(context, session.accessToken, unsigned) }.getOrThrow().signedTransaction
        val sent = runBlocking { signer.signWithKey(unsigned, SolanaCluster.Devnet, context, session.accessToken, "base64", SendOptions(null, "confirmed", null, null)) }.getOrThrow()
        // sendRawMessage and signWithKey must give the same signed transaction for the same
        // unsigned bytes.
        assertEquals(signed, sent.transaction)
    }

    @Test
    fun removesASigner() {
        val wallet = newWallet()
        val signers = MfaRepository(walletApi, sessions)
        runBlocking { signers.addSignersRequest(wallet.id, listOf(MfaOption("s1"), MfaOption("s2"))) }.getOrThrow()
        val after = runBlocking { signers.removeSignerRequest(wallet.id, "s1") }.getOrThrow()
        assertEquals(listOf(MfaOption("s2")), after.additionalSigners)
        // A fresh read of the wallet confirms that the server kept the removal, not only the
        // returned copy.
        assertEquals(listOf(MfaOption("s2")), runBlocking { walletApi.sendWalletRequest(wallet.id, session.accessToken) }.getOrThrow().additionalSigners)
    }

    @Test
    fun theServerWalletModePicksTheServerWalletPath() {
        val host = LanviraWebView(context, network.Environment.Production, "app-test", "client-test", logging.LoggingConfig.INFO, NetworkMonitor(context, null))
        val connector = WalletConnector(host, logger, states.state)
        // The first lazy is the page-based creator and the second the server API; the assertions
        // below expect the server mode to pick the second and the legacy mode the first.
        val walletApis = ProviderPair<WalletApi>(lazy { WalletCreator(host, logger, connector) }, lazy { WalletApiImpl(walletApi, logger) })
        // AuthFactory case 13 / ServiceFactory3 case 10; the app config from the stand-in's apps/{appId}
        fun manager(mode: WalletMode) = server.setWalletMode(mode.name).let {
            // setWalletMode runs before each manager is built, so its AppConfig2 reads the mode
            // just set from the server.
            EmbeddedWalletManager(logger, states, connector, ProviderPair<Any>(lazy { Any() }, lazy { signer }), lazy { Unit },
                AppConfig2("app-test", logger, http), walletApis, RpcHandler("app-test", logger, http), RetryPolicy(26))
        }
        runBlocking {
            val servers = manager(WalletMode.UserControlledServerWalletsOnly)
            assertTrue(servers.walletApi() is WalletApiImpl)
            // === checks that it is the very WalletSigner instance from the pair's second slot,
            // not merely an equal object.
            assertTrue(servers.rpcService() === signer)
            assertTrue(manager(WalletMode.LegacyEmbeddedWalletsOnly).walletApi() is WalletCreator)
        }
    }
}
