package plugin

import android.content.Context
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import org.junit.Assert.assertEquals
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
        CredentialProviderPlayServicesImpl.cancelNextRequest()
        assertEquals("PASSKEY_LOGIN_ERROR", call("passkeyLogin", relyingParty).errorCode)
        assertEquals(user["id"], userMap("passkeyLogin", relyingParty)["id"])
    }

    @Test
    fun aSecondPasskeyIsLinkedAndUnlinkedAndPasskeysServeAsMfa() {
        configure()
        val relyingParty = mapOf("relyingParty" to "localhost")
        userMap("passkeySignup", relyingParty + ("userName" to "Ada"))
        val linked = userMap("passkeyLink", relyingParty + ("userName" to "Ada's tablet"))
        val passkeys = Regex("credentialId=([^,]+)").findAll(accounts(linked)).map { it.groupValues[1] }.toList()
        assertEquals(accounts(linked), 2, passkeys.size)
        assertTrue(accounts(userMap("mfaPasskeyEnable", mapOf("enabled" to true))), server.requests().contains("POST mfa/passkeys/enrollment"))
        assertEquals(true, call("mfaPasskeyVerify", mapOf("credentialId" to passkeys[0])).value)
        assertTrue(userMap("registerPasskey", null)["id"] != null)
        val unlinked = userMap("passkeyUnlink", mapOf("credentialId" to passkeys[1]))
        assertTrue(accounts(unlinked), accounts(unlinked).contains(passkeys[0]) && !accounts(unlinked).contains(passkeys[1]))
    }
}
