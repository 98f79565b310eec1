/*
 * Changes a server wallet's signers through a full LanviraClient and checks the local API server's
 * record after each step. signedInWithAServerWallet switches the server to server wallets, logs in
 * by email code and drains the main looper. It then creates an Ethereum wallet and returns its
 * handle from the user's list. The tests count PATCH wallets/ and GET users/me requests to check
 * that each change is one request followed by one user reload, and that bad input is refused
 * before any request.
 */
package serverwallet

import android.os.Looper
import app.auth2.LanviraUser
import app.auth2.SessionState
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import app.rpc.MfaOption
import app.rpc.WalletHandle
import app.rpc.WalletType
import errors.WalletError
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A server wallet's signers, changed through the client's SignerManager on the signed-in user's wallet handle. */
@RunWith(RobolectricTestRunner::class)
class SignersTest {
    private val server = LanviraApiServer.start("app-test")
    private val client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
    /**
     * container!! fails while the test instance is built if the client has no container.
     */
    private val signers = client.containerHolder.container!!.signerManager()

    @After
    fun tearDown() = server.close()

    private fun signedInWithAServerWallet(): WalletHandle {
        // Set before login so that the user's new wallet comes out as a server (TEE) wallet.
        server.setWalletMode("UserControlledServerWalletsOnly")
        val state = runBlocking {
            client.sessionComponent.load()
            client.email.sendCode("ada@example.com").getOrThrow()
            client.email.login(server.lastCode("ada@example.com"), null).getOrThrow()
            client.sessionComponent.currentState()
        }
        // Runs the tasks queued on the main looper, so work that the login posted there has
        // finished before the user is read.
        shadowOf(Looper.getMainLooper()).idle()
        val user = (state as SessionState.AuthenticatedState).user as LanviraUser
        val address = runBlocking { user.createEthereumWallet(false) }.getOrThrow()
        return user.ethereumWallets.single { it.address == address }
    }

    /**
     * Counts every PATCH to any wallet path that the server logged.
     */
    private fun patches() = server.requests().count { it.startsWith("PATCH wallets/") }

    @Test
    fun addsRemovesAndRemovesAllSigners() {
        val wallet = signedInWithAServerWallet()
        assertEquals(WalletType.TEE, wallet.walletType)
        // A baseline, so the check at the end counts only the reloads caused by the three changes.
        val reloads = server.requests().count { it == "GET users/me" }
        runBlocking { signers.addSigners(wallet, listOf(MfaOption("s1"), MfaOption("s2"))) }.getOrThrow()
        assertEquals(listOf("s1", "s2"), server.wallets.signers(wallet.id))
        // createWallet with "s1" must leave only s2 on the server.
        runBlocking { wallet.createWallet("s1") }.getOrThrow()
        assertEquals(listOf("s2"), server.wallets.signers(wallet.id))
        runBlocking { wallet.removeAllSigners() }.getOrThrow()
        assertEquals(emptyList<String>(), server.wallets.signers(wallet.id))
        // each change went out signed (the stand-in answers 401 otherwise) and reloaded the user
        assertEquals(3, patches())
        assertEquals(reloads + 3, server.requests().count { it == "GET users/me" })
    }

    @Test
    fun noSignersOrAnOnDeviceWalletIsRefusedBeforeAnyRequest() {
        val wallet = signedInWithAServerWallet()
        val empty = runBlocking { signers.addSigners(wallet, emptyList()) }.exceptionOrNull()
        assertEquals("At least one signer is required.", (empty as WalletError).message)
        // A hand-made handle with the same address and id but the OnDevice type; removeAllSigners
        // refuses it by type alone.
        val onDevice = WalletHandle(wallet.address, wallet.id, signers, WalletType.OnDevice)
        assertEquals("removeAllSigners requires a TEE wallet.", runBlocking { onDevice.removeAllSigners() }.exceptionOrNull()!!.message)
        // Both refusals happened before any PATCH reached the server.
        assertEquals(0, patches())
    }
}
