package client

import android.os.Looper
import app.auth2.SessionState
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import auth.session.Unauthenticated
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's root object made from a LanviraConfig that points at the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class ClientTest {
    private lateinit var server: LanviraApiServer

    @Before
    fun setUp() {
        server = LanviraApiServer.start("app-test")
    }

    @After
    fun tearDown() = server.close()

    /** The public state flow is collected on the main thread: run its tasks until it shows [done]. */
    private fun settle(client: LanviraClient, done: (SessionState) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done(client.stateFlow.value as SessionState) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("state ${client.stateFlow.value}", done(client.stateFlow.value as SessionState))
    }

    @Test
    fun theClientStartsSignedOutAndLogsInWithAnEmailCode() {
        val config = LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl()))
        val client = LanviraClient(RuntimeEnvironment.getApplication(), config)
        runBlocking {
            assertTrue(client.sessionComponent.load() is Unauthenticated)
            assertNull(client.fetchResult())
        }
        settle(client) { it is SessionState.SignedOut }

        // kind 1 of the OTP service is the e-mail flow
        val email = client.email
        runBlocking {
            assertTrue(email.sendCode("ada@example.com").isSuccess)
            assertTrue(email.login(server.lastCode("ada@example.com"), null).isSuccess)
            assertTrue(client.sessionComponent.currentState() is SessionState.AuthenticatedState)
            assertNotNull(client.fetchResult())
        }
        settle(client) { it is SessionState.AuthenticatedState }
        // logout: the analytics id is loaded, the server told, the MFA token flushed
        runBlocking { client.sessionComponent.ensureLoaded() }
        settle(client) { it is SessionState.SignedOut }
        assertTrue(server.requests().containsAll(listOf("POST passwordless/init", "POST passwordless/authenticate", "POST sessions/logout")))
    }
}
