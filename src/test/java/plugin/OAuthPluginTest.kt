/*
 * Drives the OAuth login and account-link calls through the plugin end to end, with the test
 * acting as both the browser user and the identity provider. viaProvider issues a Dart call,
 * catches the ACTION_VIEW intent the SDK starts, and waits for OAuthSession to hold a pending
 * continuation. It then fetches the provider page with a login_hint and hands the 302 Location
 * back to MainActivity as a new intent. The forge hook lets a test tamper with that redirect
 * before delivery, as the state-mismatch case does.
 */
package plugin

import android.content.Intent
import android.net.Uri
import app.auth.flow.OAuthSession
import io.flutter.embedding.engine.dart.DartExecutor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** OAuth from Dart: the call opens the provider's page, the test plays the provider as a user and hands its redirect to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OAuthPluginTest : PluginCalls() {
    private val redirectUrl = "sample://coin/oauth"

    /** Calls [method]; the page it opens is answered by the provider as [user], the redirect [forge]d or not, and delivered to the app. */
    private fun viaProvider(method: String, arguments: Map<String, String>, user: String, forge: (String) -> String = { it }): DartExecutor.Reply {
        val reply = dart.call(SDK, method, arguments)
        var view: Intent? = null
        // nextStartedActivity removes the intent it returns, so the also block keeps a copy in
        // view before the loop's null check can lose it.
        until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { view = it } != null }
        assertEquals(Intent.ACTION_VIEW, view!!.action)
        // The redirect is delivered only after the SDK has parked its continuation; an intent that
        // arrived earlier would find no session waiting for it.
        until { OAuthSession.pendingContinuation != null }
        // The "&" assumes the authorize URL already has a query string; login_hint picks which
        // user the provider signs in.
        val page = URL(view!!.dataString + "&login_hint=" + user).openConnection() as HttpURLConnection
        // With redirects off, the 302 and its Location header stay readable instead of being
        // followed to the app's custom-scheme URL.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        // newIntent drives onNewIntent on the running activity, which is how a browser redirect
        // reaches the app; forge is the identity function unless a test passes its own.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(forge(page.getHeaderField("Location")))))
        until { reply.done }
        return reply
    }

    @Test
    fun logsInWithGoogleThenLinksAndUnlinksDiscord() {
        configure()
        val login = viaProvider("oauthLogin", mapOf("provider" to "google", "redirectUrl" to redirectUrl), "ada")
        assertNull("$login", login.errorCode)
        assertTrue("${login.value}", accounts(login.value as Map<*, *>).contains("ada@google.example"))
        assertEquals("authenticated", (call("fetchAuthState", null).value as Map<*, *>)["status"])

        val linked = viaProvider("oauthLink", mapOf("provider" to "discord", "redirectUrl" to redirectUrl), "ada.d")
        assertTrue("${linked.value}", accounts(linked.value as Map<*, *>).contains("ada.d"))
        val unlinked = userMap("oauthUnlink", mapOf("provider" to "discord", "subject" to "ada.d"))
        assertFalse(accounts(unlinked), accounts(unlinked).contains("ada.d"))
        assertTrue(accounts(unlinked), accounts(unlinked).contains("ada@google.example"))
        // An unlink for a provider the user never linked comes back as UNLINK_ERROR instead of a
        // user map.
        assertEquals("UNLINK_ERROR", call("oauthUnlink", mapOf("provider" to "myspace", "subject" to "ada")).errorCode)
        assertTrue(server.requests().containsAll(listOf("POST oauth/init", "POST oauth/authenticate", "POST oauth/link", "POST oauth/unlink")))
    }

    @Test
    fun aRedirectWhoseStateDoesNotMatchFailsTheLogin() {
        configure()
        // The redirect's state parameter is swapped for "forged", so it no longer matches the
        // value the SDK sent in the authorize request.
        val login = viaProvider("oauthLogin", mapOf("provider" to "google", "redirectUrl" to redirectUrl), "eve") { it.replace(Regex("state=[^&]*"), "state=forged") }
        assertEquals("$login", "OAUTH_LOGIN_ERROR", login.errorCode)
        assertEquals(mapOf("status" to "unauthenticated"), call("fetchAuthState", null).value)
        // The mismatch is caught on the device: the code is never exchanged at oauth/authenticate.
        assertFalse(server.requests().contains("POST oauth/authenticate"))
    }
}
