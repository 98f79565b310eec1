/*
 * Builds an AppComponent by hand from a LanviraConfig, then checks that its auth pieces are shared
 * and that signing in with an email code moves the auth state from Unauthenticated to
 * Authenticated. A LanviraApiServer is started before each test and closed after it. Its baseUrl
 * feeds the NetworkConfig, so every test gets its own server. Inside the test the order matters:
 * awaitReady comes before any state check, and the OTP request comes before authenticate.
 */
package di

import app.client2.LanviraConfig
import app.config.WalletMode
import app.di.AppComponent
import app.di.AuthManagerProvider
import kotlin.jvm.internal.Ref
import app.auth2.EmailCredential
import app.lanvira.iframe.LanviraWebView
import app.network.NetworkConfig
import app.network.Success
import auth.session.Authenticated
import auth.session.Unauthenticated
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import network.Environment
import network.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import otprequest.EmailOtpRequest

/** The root component made from a LanviraConfig (as LanviraClient makes it), against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class ComponentTest {
    /**
     * lateinit, because JUnit creates the instance before setUp runs; reading it before then
     * throws.
     */
    private lateinit var server: LanviraApiServer

    @Before
    fun setUp() {
        server = LanviraApiServer.start("app-test")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun theComponentStartsUnauthenticatedAndLogsInThroughTheStandIn() {
        val context = RuntimeEnvironment.getApplication()
        // Pointing NetworkConfig at server.baseUrl() sends every request the component makes to
        // the local server.
        val config = LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl()))
        val monitor = NetworkMonitor(context, config.logLevel)
        // clientId is nullable on the config, so the !! fails the test here if the constructor did
        // not keep "client-test".
        val webView = LanviraWebView(context, Environment.Production, config.appId, config.clientId!!, config.logLevel, monitor)
        val component = AppComponent(context, config.appId, config.clientId, config.logLevel, context.packageName, webView, null,
            Environment.Production, config.networkConfig, monitor, null, null, config.settings, config.featureEnabled)
        val manager = component.internalAuthManager()
        // Two calls return the same instance, which shows the component holds one auth manager
        // rather than building one per call.
        assertSame(manager, component.internalAuthManager())
        // The manager's authStore and the component's internalAuthStateRepository are the same
        // object, so state read through either one agrees.
        assertSame(component.internalAuthStateRepository(), component.internalAuthManager().authStore)
        runBlocking {
            // Waits until the manager has finished starting; reading state before this could race
            // with its initial load.
            manager.awaitReady()
            assertTrue(component.internalAuthStateRepository().state.value is Unauthenticated)
            // The OTP request must come first, because the server only has a code for lastCode to
            // return after this request.
            assertTrue(component.createSessionConfig().send(EmailOtpRequest("ada@example.com")) is Success)
            assertTrue(manager.authenticate(EmailCredential("ada@example.com", server.lastCode("ada@example.com"))).isSuccess)
            assertTrue(component.internalAuthStateRepository().state.value is Authenticated)
            assertEquals(WalletMode.LegacyEmbeddedWalletsOnly, component.appConfigRepository().lookup().embeddedWalletConfig.mode)
        }
        assertTrue(server.requests().contains("GET apps/app-test"))
        // the recipes' `{ internalAuthManager }` before the holder is set
        assertThrows(UninitializedPropertyAccessException::class.java) { AuthManagerProvider(Ref.ObjectRef<Any>(), 3).invoke() }
    }
}
