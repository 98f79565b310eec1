/*
 * Tests SMS and TOTP MFA for a user signed in by e-mail code against a local API server. signIn
 * builds a client, logs in and returns the client with the signed-in user. Each test enrols a
 * method through the user's MFA objects, verifies codes and unenrols. The last test runs
 * unenrolment in the background and plays the MFA prompt: it waits for mfaRequired, then completes
 * it with an error, or after verifying a code.
 */
package mfa

import android.os.Looper
import app.auth2.LanviraUser
import app.auth2.SessionState
import app.auth2.SmsVerification
import app.auth2.TotpVerification
import app.client2.LanviraClient
import app.client2.LanviraConfig
import app.network.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lanvira.api.LanviraApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Signing.totp

/** SMS and TOTP MFA of a user signed in by e-mail code, and the MFA prompt, against the stand-in API. */
@RunWith(RobolectricTestRunner::class)
class MfaTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * closes.
     */
    private val server = LanviraApiServer.start("app-test")

    @After
    fun tearDown() = server.close()

    private fun signIn(): Pair<LanviraClient, LanviraUser> {
        val client = LanviraClient(RuntimeEnvironment.getApplication(), LanviraConfig("app-test", "client-test", networkConfig = NetworkConfig(server.baseUrl())))
        val state = runBlocking {
            // load runs first, so the session state is settled before the e-mail login.
            client.sessionComponent.load()
            assertTrue(client.email.sendCode("ada@example.com").isSuccess)
            assertTrue(client.email.login(server.lastCode("ada@example.com"), null).isSuccess)
            client.sessionComponent.currentState()
        }
        // Runs the tasks the login posted to the main thread before the tests use the user.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the login did not leave an authenticated state.
        return client to ((state as SessionState.AuthenticatedState).user as LanviraUser)
    }

    @Test
    fun smsEnrolVerifyAndUnenrol() {
        val (_, user) = signIn()
        val phone = "+15555550100"
        runBlocking {
            assertTrue(user.mfa.sms.enrollment.enroll(phone).isSuccess)
            // The server records the code it texts, so enrolment completes with the last code sent
            // to the phone.
            val enrolled = user.mfa.methods.crossAppAuthProcessor.enroll(server.mfa.lastCode(phone), phone).getOrThrow()
            assertTrue(enrolled.user.mfaMethods.single() is SmsVerification)
            // Before any code is verified, no MFA token is held and verify fails.
            assertTrue(user.getClient().mfa.verify().isFailure) // no MFA token yet
            assertTrue(user.getClient().mfa.apiClient.sendSms().isSuccess)
            assertTrue(user.mfa.sms.verifier.verify(server.mfa.lastCode(phone)).isSuccess)
            // Once a code is verified, mfa.verify answers with the signed-in user.
            assertEquals(user.subject, user.getClient().mfa.verify().getOrThrow().user.id)
            // the MFA token is held, so the unenrol goes through without a prompt
            assertTrue(user.mfa.sms.unenroll().getOrThrow().user.mfaMethods.isEmpty())
        }
        assertTrue(server.requests().containsAll(listOf("POST mfa/passwordless_sms/enroll", "POST mfa/passwordless_sms/verify", "POST mfa/passwordless_sms/unenroll")))
    }

    @Test
    fun totpEnrolAndVerifyAndAWrongCodeFails() {
        val (_, user) = signIn()
        runBlocking {
            // The TOTP secret comes with an otpauth URL that embeds the same secret.
            val secret = user.getClient().passkey.totp.enroll().getOrThrow()
            assertTrue(secret.authUrl, secret.authUrl.startsWith("otpauth://totp/") && secret.authUrl.contains("secret=${secret.secret}"))
            val enrolled = user.mfa.totp.enrollment.enroll(totp(secret.secret)).getOrThrow()
            assertTrue(enrolled.user.mfaMethods.single() is TotpVerification)
            // A code that cannot match: the current code plus one, modulo 1,000,000, padded to six
            // digits. For example, "999999" becomes 1,000,000 % 1,000,000 = 0, which is "000000".
            val wrong = "%06d".format((totp(secret.secret).toInt() + 1) % 1_000_000)
            assertEquals("Invalid MFA code.", user.mfa.totp.verifier.verify(wrong).exceptionOrNull()?.message)
            // The code computed for a time 30 seconds ahead is still accepted.
            assertTrue(user.mfa.totp.verifier.verify(totp(secret.secret, System.currentTimeMillis() + 30_000)).isSuccess)
        }
    }

    @Test
    fun anUnenrolThatNeedsMfaWaitsOnThePromptUntilItIsCompleted() {
        val (client, user) = signIn()
        runBlocking {
            val secret = user.getClient().passkey.totp.enroll().getOrThrow().secret
            user.mfa.totp.enrollment.enroll(totp(secret)).getOrThrow()
            // Bounds the whole prompt exchange, so a prompt that never opens fails the test
            // instead of hanging.
            withTimeout(20_000) {
                // no MFA token: the API asks for MFA, the prompt fails with the app's error
                val cancelled = async(Dispatchers.IO) { user.mfa.totp.unenroll() }
                // Suspends until the prompt flag turns true.
                client.mfa.mfaRequired.first { it }
                client.mfa.complete(Exception("The user closed the MFA prompt."))
                assertEquals("The user closed the MFA prompt.", cancelled.await().exceptionOrNull()?.message)
                // the user verifies while the prompt waits; completing it sends the unenrol again, with the MFA token
                val unenrol = async(Dispatchers.IO) { user.mfa.totp.unenroll() }
                client.mfa.mfaRequired.first { it }
                // Verifying while the prompt waits stores the MFA token, and complete(null) then
                // lets the unenrol retry with it.
                assertTrue(user.mfa.totp.verifier.verify(totp(secret)).isSuccess)
                client.mfa.complete(null)
                assertTrue(unenrol.await().getOrThrow().user.mfaMethods.isEmpty())
            }
        }
        // Three requests: the cancelled attempt, the second unenrol's first try, and its retry.
        assertEquals(3, server.requests().count { it == "POST mfa/totp/unenroll" })
        // With no prompt open, complete throws.
        assertThrows(IllegalStateException::class.java) { client.mfa.complete(null) }
    }
}
