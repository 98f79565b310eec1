/*
 * Tests the LanviraUser handle that a signed-in client exposes, against a local LanviraApiServer.
 * signIn builds a fresh client and signs in by email with the code the server recorded. It then
 * runs the main looper's pending tasks and casts the authenticated state's user. The tests use
 * that handle to read users/me over a raw HTTP connection with the token it returns, to refresh
 * the user, to create a server wallet, and to check its authorization signature against the
 * server's key.
 */
package user

import android.os.Looper
import app.auth2.LanviraUser
import app.auth2.SessionState
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import auth.session.EmailAccount
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in user handle, as the client's AppComponent builds it, against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    /**
     * Each test instance gets its own server, which tearDown closes.
     */
    private val server = LanviraApiServer.start("app-test")

    @After
    fun tearDown() = server.close()

    /**
     * The client is built per call rather than held in a field, so each signed-in user comes from
     * a fresh client.
     */
    private fun signIn(): Pair<LanviraClient, LanviraUser> {
        val client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
        val email = client.email
        val state = runBlocking {
            client.sessionComponent.load()
            assertTrue(email.sendCode("ada@example.com").isSuccess)
            assertTrue(email.login(server.lastCode("ada@example.com"), null).isSuccess)
            client.sessionComponent.currentState()
        }
        // Runs whatever the sign-in posted to the main looper before the test carries on.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if sign-in did not reach AuthenticatedState, which fails the test.
        return client to ((state as SessionState.AuthenticatedState).user as LanviraUser)
    }

    /**
     * This bypasses the client and sends the bearer token and the app id header itself;
     * HttpURLConnection's inputStream throws an IOException for an error status, so a rejected
     * token fails the test.
     */
    private fun usersMe(accessToken: String): String {
        val connection = URL(server.baseUrl() + "api/v1/users/me").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $accessToken")
        connection.setRequestProperty("lanvira-app-id", "app-test")
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun theSignedInUserReadsUsersMeAndRefreshes() {
        val (_, user) = signIn()
        val token = runBlocking { user.fetchUserInfo() }.getOrThrow()
        val me = usersMe(token)
        // The JSON must carry this user's subject as its id, which shows the token belongs to this
        // user.
        assertTrue(me, me.contains("\"id\":\"${user.subject}\""))
        assertEquals(listOf(EmailAccount("ada@example.com")), user.linkedAccounts)
        assertTrue(user.ethereumWallets.isEmpty() && user.solanaWallets.isEmpty())
        // Counting before and after checks that refreshUser makes exactly one GET users/me.
        val before = server.requests().count { it == "GET users/me" }
        val refreshed = runBlocking { user.refreshUser() }.getOrThrow()
        assertEquals(user.subject, refreshed.user.id)
        assertEquals(before + 1, server.requests().count { it == "GET users/me" })
    }

    @Test
    fun createsAnEthereumServerWalletAndSignsWithTheAuthorizationKey() {
        // The wallet mode is set before sign-in, so the session starts under it.
        server.setWalletMode("UserControlledServerWalletsOnly")
        val (_, user) = signIn()
        val address = runBlocking { user.createEthereumWallet(false) }.getOrThrow()
        // The address must be 0x followed by 40 lowercase hex digits.
        assertTrue(address, address.matches(Regex("0x[0-9a-f]{40}")))
        assertTrue(server.requests().containsAll(listOf("POST wallets", "GET users/me")))
        val signature = runBlocking { user.generateAuthorizationSignature(byteArrayOf(1, 2, 3)) }.getOrThrow()
        // SHA256withECDSA in Java expects a DER-encoded signature, which is what the decoded
        // Base64 string must be.
        val verifier = java.security.Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(server.wallets.authorizationKey(user.subject))
        verifier.update(byteArrayOf(1, 2, 3))
        assertTrue(verifier.verify(java.util.Base64.getDecoder().decode(signature)))
    }
}
