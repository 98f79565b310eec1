/*
 * Tests AuthSessionManager over AuthStateManager and a DataStore-backed session repository against
 * a local API server that setUp starts for each test. openStore and newManager can be called again
 * mid-test to imitate a restart over the same files, once the old store's scope is cancelled and
 * joined. login runs awaitReady, the email code request and authenticate, then returns the
 * Authenticated state; stored reads the raw session record, or null once it is cleared. Tests
 * cover login and storage, restore by refresh, expiry, rejected or server-steered refresh, logout,
 * custom-token sessions, and an offline start confirmed once the network returns.
 */
package session

import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import api.ApiClient
import api.ClientConfig
import app.auth2.CustomAccessToken
import app.auth2.EmailCredential
import app.auth2.LanviraUser
import app.auth2.SdkConfig
import app.network.NetworkClient
import app.network.NetworkConfig
import app.network.Success
import auth.session.AuthSessionManager
import auth.session.AuthStateManager
import auth.session.Authenticated
import auth.session.AuthenticatedUnverified
import auth.session.Unauthenticated
import auth.session.store.AuthSessionDataStoreHolder
import auth.session.store.AuthSessionRepository
import auth.session.store.FilePathProvider
import engine.lanviraHttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lanvira.api.LanviraApiServer
import logging.Logger2
import network.NetworkMonitor
import okio.Path.Companion.toPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import otprequest.EmailOtpRequest
import retry.RetryPolicy
import sdk.SessionClearedException
import token.TokenStorage

/** The session core (AuthSessionManager over AuthStateManager and the auth-session DataStore) against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private lateinit var server: LanviraApiServer
    private lateinit var context: Context
    private lateinit var api: ApiClient
    private lateinit var storeScope: CoroutineScope
    private lateinit var dataStore: DataStore<Preferences>
    /**
     * The key of the session record in the store; stored() reads it raw.
     */
    private val sessionKey = stringPreferencesKey("auth_session_info")

    @Before
    fun setUp() {
        server = LanviraApiServer.start("app-test")
        context = RuntimeEnvironment.getApplication()
        val config = NetworkConfig(server.baseUrl())
        api = ApiClient(NetworkClient(NetworkMonitor(context, null), lanviraHttpClient(config, "app-test", "client-test", context.packageName) {}, config))
        openStore()
    }

    @After
    fun tearDown() {
        // Cancels the store's scope and waits for it, so this DataStore has stopped before the
        // next test opens the same file; DataStore allows one active instance per file in a
        // process.
        runBlocking { storeScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin() }
        server.close()
    }

    /** The auth-session store as ServiceFactory case 20 makes it: filesDir/auth-session.preferences_pb. */
    private fun openStore() {
        // Each open gets its own scope, so an earlier store can be stopped on its own before
        // reopening.
        storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        dataStore = PreferenceDataStoreFactory.createWithPath(scope = storeScope) { (FilePathProvider(context, 0).invoke() as String).toPath() }
    }

    /** The manager as ServiceFactory cases 7, 8, 14 and 18 join it. */
    private fun newManager(): AuthSessionManager {
        val logger = Logger2()
        val states = AuthStateManager(AuthSessionRepository(AuthSessionDataStoreHolder(dataStore), Dispatchers.IO))
        // The user factory's lazies throw on first use, so a test that reached the user's wallets
        // or signers would fail with these messages.
        return AuthSessionManager(api, states, logger, TokenStorage(18), SdkConfig(api, logger), NetworkMonitor(context, null), false, ClientConfig(), RetryPolicy(26), { LanviraUser(it, lazy { error("no wallets here") }, logger, lazy { error("no signer here") }, lazy { error("no signers here") }) })
    }

    private fun login(manager: AuthSessionManager): Authenticated = runBlocking {
        manager.awaitReady()
        assertTrue(api.send(EmailOtpRequest("ada@example.com")) is Success)
        // The code is read back from the server for that address, so the request above must come
        // first.
        assertTrue(manager.authenticate(EmailCredential("ada@example.com", server.lastCode("ada@example.com"))).isSuccess)
        manager.authStore.state.value as Authenticated
    }

    /**
     * Reads the store's current data; null means the session record was removed.
     */
    private fun stored(): String? = runBlocking { dataStore.data.first()[sessionKey] }

    private fun connectivity(): ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun loginIsAuthenticatedAndStoresTheTokens() {
        val manager = newManager()
        val state = login(manager)
        assertTrue(File(context.filesDir, "auth-session.preferences_pb").exists())
        // The stored text holds both tokens exactly as the session has them.
        assertTrue(stored()!!.contains(state.session.accessToken))
        assertTrue(stored()!!.contains(state.session.refreshToken))
        // users/me refresh keeps the user
        assertEquals(state.session.user.id, runBlocking { manager.refreshUser() }.getOrThrow().user.id)
        assertTrue(server.requests().contains("GET users/me"))
    }

    @Test
    fun aNewManagerOverTheSameFilesRestoresTheSession() {
        val first = login(newManager())
        // The first manager's store is stopped before a second store opens the same file.
        runBlocking { storeScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin() }
        openStore()
        val manager = newManager()
        runBlocking { manager.awaitReady() }
        val restored = manager.authStore.state.value as Authenticated
        assertEquals(first.session.user.id, restored.session.user.id)
        // Restoring from the file calls the refresh endpoint.
        assertTrue(server.requests().contains("POST sessions/refresh"))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshed() {
        // A lifetime of 0 makes the login's access token expired at once.
        server.setAccessTokenLifetime(0)
        val manager = newManager()
        val old = login(manager).session
        // Back to 3600 seconds, so the refreshed token is still unexpired when it is asked for
        // again below.
        server.setAccessTokenLifetime(3600)
        val fresh = runBlocking { manager.getFreshSession() }.getOrThrow()
        assertNotEquals(old.accessToken, fresh.accessToken)
        assertTrue(server.requests().contains("POST sessions/refresh"))
        // The refreshed token is written through to the store.
        assertTrue(stored()!!.contains(fresh.accessToken))
        // a token that has not expired is used as it is
        assertEquals(fresh, runBlocking { manager.getFreshSession() }.getOrThrow())
    }

    @Test
    fun aRejectedRefreshLogsOut() {
        val manager = newManager()
        val session = login(manager).session
        // the refresh token is used up elsewhere, so the manager's refresh gets a 401
        assertTrue(runBlocking { api.refreshAccess(session.accessToken, session.refreshToken) } is Success)
        // The manager's stored refresh token is already used, so this refresh fails, drops to
        // Unauthenticated and removes the stored session.
        assertTrue(runBlocking { manager.refresh() }.isFailure)
        assertEquals(Unauthenticated.INSTANCE, manager.authStore.state.value)
        assertNull(stored())
    }

    @Test
    fun sessionUpdateActionIgnoreKeepsTheTokensAndClearLogsOut() {
        val manager = newManager()
        val session = login(manager).session
        // With "ignore", refresh returns the same session and the store keeps its tokens.
        server.setRefreshAction("ignore")
        assertEquals(session, runBlocking { manager.refresh() }.getOrThrow())
        assertTrue(stored()!!.contains(session.refreshToken))
        // With "clear", refresh fails with SessionClearedException, and the manager logs out and
        // clears the store.
        server.setRefreshAction("clear")
        assertTrue(runBlocking { manager.refresh() }.exceptionOrNull() is SessionClearedException)
        assertEquals(Unauthenticated.INSTANCE, manager.authStore.state.value)
        assertNull(stored())
    }

    @Test
    fun logoutClearsTheStoreAndTellsTheServer() {
        val manager = newManager()
        login(manager)
        runBlocking { manager.logout() }
        assertEquals(Unauthenticated.INSTANCE, manager.authStore.state.value)
        assertNull(stored())
        // Logout also reaches the server, not only the local store.
        assertTrue(server.requests().contains("POST sessions/logout"))
    }

    @Test
    fun aCustomSessionRefreshesThroughTheTokenProvider() {
        val manager = newManager()
        runBlocking { manager.awaitReady() }
        // This makes the first of the two custom_jwt_account/authenticate requests counted below.
        assertTrue(runBlocking { manager.authenticate(CustomAccessToken("user-7")) }.isSuccess)
        manager.tokenProvider = { "user-7" }
        // Refresh calls the token provider and authenticates again with its token, which makes the
        // second custom_jwt_account request and no sessions/refresh.
        val refreshed = runBlocking { manager.refresh() }.getOrThrow()
        assertEquals(2, server.requests().count { it == "POST custom_jwt_account/authenticate" })
        assertTrue(server.requests().none { it == "POST sessions/refresh" })
        manager.tokenProvider = { null }
        // A provider that answers null makes the refresh fail and logs the user out.
        assertTrue(runBlocking { manager.refresh() }.isFailure)
        assertEquals(Unauthenticated.INSTANCE, manager.authStore.state.value)
        // Checked last, on the value held from before the logout; the refreshed access token was
        // non-empty.
        assertTrue(refreshed.accessToken.isNotEmpty())
    }

    @Test
    fun awaitReadyReturnsOfflineAndTheSessionIsConfirmedWhenTheNetworkComesBack() {
        login(newManager())
        runBlocking { storeScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin() }
        openStore()
        val connectivity = shadowOf(connectivity())
        // Kept so that the network can be put back later.
        val online = connectivity().activeNetworkInfo
        // With no active network, the new manager starts offline.
        connectivity.setActiveNetworkInfo(null)
        val manager = newManager()
        // awaitReady must return while offline; the 5-second timeout turns a hang into a failure.
        runBlocking { withTimeout(5_000) { manager.awaitReady() } }
        // Offline, the stored session is kept but marked unverified.
        assertEquals(AuthenticatedUnverified.INSTANCE, manager.authStore.state.value)
        runBlocking {
            // Waits until the manager has registered a network callback, or the events below would
            // reach nobody.
            withTimeout(5_000) { while (connectivity.networkCallbacks.isEmpty()) delay(10) }
            connectivity.setActiveNetworkInfo(online)
            val network = ShadowNetwork.newInstance(1)
            // A copy of the callback list is walked, so callbacks added or removed during the
            // calls do not disturb the loop; each gets lost, then available, for network 1.
            connectivity.networkCallbacks.toList().forEach { it.onLost(network); it.onAvailable(network) }
            // The state turns Authenticated inside the restore; the retry job is cleared just after it.
            withTimeout(5_000) { while (manager.authStore.state.value !is Authenticated || manager.refreshJob != null) delay(10) }
        }
        assertTrue(manager.authStore.state.value is Authenticated)
    }
}
