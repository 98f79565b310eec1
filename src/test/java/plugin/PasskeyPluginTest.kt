/*
 * Exercises passkey sign-up, login, linking, unlinking and passkey MFA through the plugin. The
 * framework credential service is switched off before each test, so Credential Manager requests go
 * to the Play services provider class, whose cancelNextRequest the tests use. The MFA cases listen
 * on the auth-state channel before configuring. They start a Dart call without waiting for it,
 * wait for the mfaRequired event, answer or close the prompt with further calls, and only then
 * wait for the first call's reply.
 */
package plugin

import android.content.Context
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager

/** Passkeys from Dart: sign-up and log-in answer the user; a cancelled passkey sheet is PASSKEY_LOGIN_ERROR. */
@RunWith(RobolectricTestRunner::class)
class PasskeyPluginTest : PluginCalls() {
    @Before
    fun noFrameworkCredentialService() = ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)

    @Test
    fun signUpThenLogInAndACancelledLogInFails() {
        configure()
        val relyingParty = mapOf("relyingParty" to "localhost")
        val user = userMap("passkeySignup", relyingParty + ("userName" to "Ada"))
        assertTrue(accounts(user), accounts(user).contains("PasskeyAccount"))
        // Only the next request is cancelled: the login that follows still returns the same user
        // id as the sign-up.
        CredentialProviderPlayServicesImpl.cancelNextRequest()
        assertEquals("PASSKEY_LOGIN_ERROR", call("passkeyLogin", relyingParty).errorCode)
        assertEquals(user["id"], userMap("passkeyLogin", relyingParty)["id"])
    }

    @Test
    fun aSecondPasskeyIsLinkedAndUnlinkedAndPasskeysServeAsMfa() {
        configure()
        // The app's own relying party (not localhost): MFA asks for the passkeys of the relying party they were made for.
        val relyingParty = mapOf("relyingParty" to "app.example.com")
        userMap("passkeySignup", relyingParty + ("userName" to "Ada"))
        val linked = userMap("passkeyLink", relyingParty + ("userName" to "Ada's tablet"))
        // Credential ids are pulled out of the linked accounts' toString text, one per
        // "credentialId=" entry up to the next comma.
        val passkeys = Regex("credentialId=([^,]+)").findAll(accounts(linked)).map { it.groupValues[1] }.toList()
        assertEquals(accounts(linked), 2, passkeys.size)
        val enrolled = accounts(userMap("mfaPasskeyEnable", mapOf("enabled" to true)))
        // Enabling passkey MFA must post the enrollment and mark both passkeys, and only those
        // two, with enrolledInMfa=true.
        assertTrue(enrolled, server.requests().contains("POST mfa/passkeys/enrollment") && Regex("enrolledInMfa=true").findAll(enrolled).count() == 2)
        assertEquals(true, call("mfaPasskeyVerify", mapOf("credentialId" to passkeys[0])).value)
        assertTrue(userMap("registerPasskey", null)["id"] != null)
        val unlinked = userMap("passkeyUnlink", mapOf("credentialId" to passkeys[1]))
        assertTrue(accounts(unlinked), accounts(unlinked).contains(passkeys[0]) && !accounts(unlinked).contains(passkeys[1]))
    }

    @Test
    fun anUnlinkWhilePasskeysServeAsMfaWaitsOnTheMfaPrompt() {
        // The listener is attached before configure so no auth-state event sent during setup is
        // missed.
        val events = dart.listen(AUTH_STATE, null)
        // prompted counts each mfaRequired event, so the second prompt can be told apart from the
        // first.
        val prompted = { events.events.count { it == mapOf("mfaRequired" to true) } }
        configure()
        val relyingParty = mapOf("relyingParty" to "localhost")
        userMap("passkeySignup", relyingParty + ("userName" to "Ada"))
        val linked = userMap("passkeyLink", relyingParty + ("userName" to "Ada's tablet"))
        val passkeys = Regex("credentialId=([^,]+)").findAll(accounts(linked)).map { it.groupValues[1] }.toList()
        userMap("mfaPasskeyEnable", mapOf("enabled" to true))
        // Dart closes the prompt: the unlink fails
        val closed = dart.call(SDK, "passkeyUnlink", mapOf("credentialId" to passkeys[1]))
        // The unlink is still pending at this point; it resumes only once mfaComplete answers the
        // prompt.
        until { prompted() == 1 }
        assertNull(call("mfaComplete", mapOf("error" to "The user closed the MFA prompt.")).errorCode)
        until { closed.done }
        assertEquals("PASSKEY_UNLINK_ERROR", closed.errorCode)
        // Dart has the user verify with the other passkey, then completes the prompt: the unlink goes again with the MFA token
        val unlinked = dart.call(SDK, "passkeyUnlink", mapOf("credentialId" to passkeys[1]))
        until { prompted() == 2 }
        assertEquals(true, call("mfaPasskeyVerify", mapOf("credentialId" to passkeys[0])).value)
        assertNull(call("mfaComplete", null).errorCode)
        until { unlinked.done }
        assertNull("${unlinked.errorMessage}", unlinked.errorCode)
        assertTrue(accounts(unlinked.value as Map<*, *>), !accounts(unlinked.value as Map<*, *>).contains(passkeys[1]))
        // Three unlink posts: one from the attempt whose prompt was closed, plus the second
        // attempt's first try and its retry carrying the MFA token.
        assertEquals(3, server.requests().count { it == "POST passkeys/unlink" })
    }

    @Test
    fun turningPasskeyMfaOffWaitsOnTheMfaPrompt() {
        val events = dart.listen(AUTH_STATE, null)
        configure()
        val passkey = Regex("credentialId=([^,]+)").find(accounts(userMap("passkeySignup", mapOf("relyingParty" to "localhost", "userName" to "Ada"))))!!.groupValues[1]
        userMap("mfaPasskeyEnable", mapOf("enabled" to true))
        val off = dart.call(SDK, "mfaPasskeyEnable", mapOf("enabled" to false))
        // Turning MFA off also needs a prompt, answered by verifying with the one enrolled
        // passkey.
        until { events.events.contains(mapOf("mfaRequired" to true)) }
        assertEquals(true, call("mfaPasskeyVerify", mapOf("credentialId" to passkey)).value)
        assertNull(call("mfaComplete", null).errorCode)
        until { off.done }
        assertNull("${off.errorMessage}", off.errorCode)
        // Three enrollment posts: the enable, the refused disable, and the disable retried after
        // MFA.
        assertEquals(3, server.requests().count { it == "POST mfa/passkeys/enrollment" })
    }
}
