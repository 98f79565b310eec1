package passkey

import android.content.Context
import android.os.Looper
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.auth2.SessionState
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import auth.session.PasskeyAccount
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** Passkeys through the client's PasskeyAuth, the real CredentialManager and the stand-in authenticator and API. */
@RunWith(RobolectricTestRunner::class)
class PasskeyTest {
    private lateinit var server: LanviraApiServer

    @Before
    fun setUp() {
        server = LanviraApiServer.start("app-test")
        // no framework credential service on this device: CredentialManager takes the provider the manifest names
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }

    @After
    fun tearDown() = server.close()

    private fun passkeys(client: LanviraClient) = runBlocking {
        client.fetchResult()!!.user.linkedAccounts.filterIsInstance<PasskeyAccount>().map { it.credentialId }
    }

    @Test
    fun signUpLogInLinkUnlinkAndCancel() {
        val client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
        val end = System.currentTimeMillis() + 10_000
        while (client.stateFlow.value !is SessionState.SignedOut && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val passkey = client.passkey
        runBlocking {
            // sign up: a new account whose one linked account is the passkey
            val user = passkey.signup("localhost", "Ada").getOrThrow()
            assertTrue(client.sessionComponent.currentState() is SessionState.AuthenticatedState)
            val first = passkeys(client).single()

            // log in with it: the server verifies the ES256 assertion against the key it stored
            assertEquals(user.subject, passkey.login("localhost").getOrThrow().subject)

            // link a second passkey, then unlink it
            passkey.link("localhost", "Ada's second key").getOrThrow()
            val second = passkeys(client).single { it != first }
            passkey.unlink(second, true).getOrThrow()
            assertEquals(listOf(first), passkeys(client))

            // the user cancels the passkey sheet: the login fails (the plugin reports PASSKEY_LOGIN_ERROR)
            CredentialProviderPlayServicesImpl.cancelNextRequest()
            val cancelled = passkey.login("localhost")
            assertTrue(cancelled.exceptionOrNull() is GetCredentialCancellationException)
        }
        assertTrue(server.requests().containsAll(listOf("POST passkeys/register", "POST passkeys/authenticate", "POST passkeys/link", "POST passkeys/unlink")))
    }
}
