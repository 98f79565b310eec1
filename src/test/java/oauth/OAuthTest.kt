/*
 * Tests OAuth login, link and unlink, with a real MainActivity receiving the provider's redirect.
 * viaProvider starts the step on the IO dispatcher and waits for the browser intent and for the
 * flow to park its continuation. It then fetches the provider page itself without following
 * redirects, and passes the Location header, forged or unchanged, to the activity as a VIEW
 * intent. The second test changes the state parameter and checks that the redirect is refused
 * before any authenticate request.
 */
package oauth

import accounts.OAuthAccount
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.auth.flow.OAuthProvider
import app.auth.flow.OAuthSession
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import auth.session.AuthSession
import auth.session.DiscordOAuthAccount
import `fun`.exfil.app.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdk.OAuthLink

/** OAuth login, link and unlink: the SDK opens the provider's page, the test plays the provider and its redirect reaches MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OAuthTest {
    private val redirectUrl = "sample://coin/oauth"
    private lateinit var server: LanviraApiServer
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var client: LanviraClient

    @Before
    fun setUp() {
        server = LanviraApiServer.start("app-test")
        // The activity is set up first, so it is running when the redirect intent is delivered to
        // it.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls every 5 ms while running main-thread tasks, for up to 10 seconds. If the value is
     * still null at the end, assertNotNull fails the test.
     */
    private fun <T> until(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        var v = value()
        while (v == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            v = value()
        }
        assertNotNull(v)
        return v!!
    }

    /** Runs an OAuth step; the browser page it opens is answered by the provider as [user], the redirect [forge]d or not, and handed to the app. */
    private fun <T> viaProvider(user: String, forge: (String) -> String = { it }, step: suspend () -> Result<T>): Result<T> {
        // On the IO dispatcher, so the step can suspend on the redirect while this thread plays
        // the browser.
        val pending: Deferred<Result<T>> = CoroutineScope(Dispatchers.IO).async { step() }
        // nextStartedActivity removes and returns the next started intent, and stays null until
        // the SDK opens the page.
        val view = until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Delivering the redirect before the continuation exists would leave the step waiting
        // forever.
        until { OAuthSession.pendingContinuation }
        // The URL already has a query, so login_hint is appended with "&". It picks the provider's
        // user.
        val page = URL(view.dataString + "&login_hint=" + user).openConnection() as HttpURLConnection
        // Not following the 302 keeps its Location readable, so it can go to the app instead of
        // being fetched.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(forge(page.getHeaderField("Location")))))
        // Waits for completion on the main thread's terms first, so await does not block while
        // tasks are pending.
        until { pending.takeIf { it.isCompleted } }
        return runBlocking { pending.await() }
    }

    @Test
    fun logsInWithGoogleThenLinksAndUnlinksDiscord() {
        val flow = client.externalAuthHandler
        val login = viaProvider("ada") { flow.oauthLogin(OAuthLink(OAuthProvider.Google), redirectUrl) }
        // google_oauth account of the provider's user "ada"
        assertEquals("ada@google.example", login.getOrThrow().user.linkedAccounts.filterIsInstance<OAuthAccount>().single { it.subject == "ada" }.email)
        // The client's stored session carries the access token the login returned.
        assertEquals(login.getOrThrow().accessToken, runBlocking { client.fetchResult() }?.accessToken)

        val linked: AuthSession = viaProvider("ada.d") { flow.linkAccount(OAuthLink(OAuthProvider.Discord), redirectUrl) }.getOrThrow()
        assertEquals("ada.d", linked.user.linkedAccounts.filterIsInstance<DiscordOAuthAccount>().single().subject)

        // Unlinking opens no browser, so it is called directly with the Discord subject.
        val unlinked = runBlocking { flow.unlinkAccount(OAuthLink(OAuthProvider.Discord), "ada.d") }.getOrThrow()
        assertTrue(unlinked.user.linkedAccounts.none { it is DiscordOAuthAccount })
        assertTrue(server.requests().containsAll(listOf("POST oauth/init", "POST oauth/authenticate", "POST oauth/link", "POST oauth/unlink")))
    }

    @Test
    fun aRedirectWhoseStateDoesNotMatchIsRefused() {
        val flow = client.externalAuthHandler
        // Replaces the state value in the redirect with "forged".
        val login = viaProvider("eve", { it.replace(Regex("state=[^&]*"), "state=forged") }) {
            flow.oauthLogin(OAuthLink(OAuthProvider.Google), redirectUrl)
        }
        assertTrue("$login", login.exceptionOrNull()?.message.orEmpty().contains("state mismatch"))
        // The mismatch stops the flow before the code exchange.
        assertFalse(server.requests().contains("POST oauth/authenticate"))
    }
}
