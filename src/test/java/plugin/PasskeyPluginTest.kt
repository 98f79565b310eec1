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
}
