/*
 * Tests the plugin's MFA methods as Dart calls them, through the PluginCalls helpers for
 * configure, sign-in, calls and polling. Each test signs in by e-mail code and checks the answers'
 * values and error codes. The last test listens on the auth-state channel before configuring. It
 * calls unenrol without waiting, completes the prompt that opens, first with an error and then
 * after a verified code.
 */
package plugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Signing.totp

/** SMS and TOTP MFA from Dart, and the MFA prompt an unenrol without an MFA token opens ({"mfaRequired": true} on the auth state channel). */
@RunWith(RobolectricTestRunner::class)
class MfaPluginTest : PluginCalls() {
    private val phone = "+15555550100"

    @Test
    fun smsIsEnrolledVerifiedAndUnenrolled() {
        configure()
        // Before sign-in, unenrol reports that no user is authenticated.
        assertEquals("USER_NOT_AUTHENTICATED", call("mfaSmsUnenroll", null).errorCode)
        signInByEmail("ada@example.com")
        assertEquals(true, call("mfaSmsEnroll", mapOf("phoneNumber" to phone)).value)
        // A fixed code is refused with MFA_SMS_ERROR. Enrolment then succeeds with the code the
        // server last sent.
        assertEquals("MFA_SMS_ERROR", call("mfaCrossAppEnroll", mapOf("credential" to "000000", "identifier" to phone)).errorCode)
        userMap("mfaCrossAppEnroll", mapOf("credential" to server.mfa.lastCode(phone), "identifier" to phone))
        assertEquals(true, call("sendSmsCode", null).value)
        assertEquals(true, call("mfaSmsVerify", mapOf("code" to server.mfa.lastCode(phone))).value)
        // verifySms answers with a user map.
        assertTrue(userMap("verifySms", null)["id"] != null)
        // the MFA token is held: the unenrol goes through without a prompt
        assertTrue(userMap("mfaSmsUnenroll", null)["id"] != null)
        assertTrue(server.requests().containsAll(listOf("POST mfa/passwordless_sms/enroll", "POST mfa/passwordless_sms/verify", "POST mfa/passwordless_sms/unenroll")))
    }

    @Test
    fun totpIsEnrolledAndVerifiedAndAWrongCodeFails() {
        configure()
        signInByEmail("ada@example.com")
        val secret = call("enrollTotp", null).value as Map<*, *>
        assertTrue("$secret", (secret["authUrl"] as String).contains("secret=${secret["secret"]}"))
        userMap("mfaTotpEnroll", mapOf("code" to totp(secret["secret"] as String)))
        // The current code plus one, modulo 1,000,000, padded to six digits.
        val wrong = "%06d".format((totp(secret["secret"] as String).toInt() + 1) % 1_000_000)
        assertEquals("MFA_TOTP_ERROR", call("mfaTotpVerify", mapOf("code" to wrong)).errorCode)
        assertEquals(true, call("mfaTotpVerify", mapOf("code" to totp(secret["secret"] as String))).value)
    }

    @Test
    fun anUnenrolWithoutAnMfaTokenWaitsOnThePromptDartCompletes() {
        // Listening starts before configure, so no auth-state event is missed.
        val events = dart.listen(AUTH_STATE, null)
        configure()
        signInByEmail("ada@example.com")
        val secret = (call("enrollTotp", null).value as Map<*, *>)["secret"] as String
        userMap("mfaTotpEnroll", mapOf("code" to totp(secret)))
        // With no prompt open, mfaComplete fails with MFA_ERROR.
        assertEquals("MFA_ERROR", call("mfaComplete", null).errorCode) // no prompt is open

        // Dart closes the prompt: the unenrol fails with its error
        val closed = dart.call(SDK, "mfaTotpUnenroll", null)
        until { events.events.contains(mapOf("mfaRequired" to true)) }
        assertTrue("${events.events}", events.events.contains(mapOf("mfaRequired" to true)))
        // The error fails the unenrol, while mfaComplete itself succeeds.
        assertNull(call("mfaComplete", mapOf("error" to "The user closed the MFA prompt.")).errorCode)
        until { closed.done }
        assertEquals("MFA_TOTP_ERROR", closed.errorCode)
        assertEquals("The user closed the MFA prompt.", closed.errorMessage)

        // Dart has the user verify, then completes the prompt: the unenrol goes again with the MFA token
        val prompts = events.events.count { it == mapOf("mfaRequired" to true) }
        val unenrol = dart.call(SDK, "mfaTotpUnenroll", null)
        until { events.events.count { it == mapOf("mfaRequired" to true) } > prompts }
        assertEquals(true, call("mfaTotpVerify", mapOf("code" to totp(secret))).value)
        assertNull(call("mfaComplete", null).errorCode)
        until { unenrol.done }
        assertNull("${unenrol.errorMessage}", unenrol.errorCode)
        // The first unenrol, the second one's first try, and its retry with the MFA token.
        assertEquals(3, server.requests().count { it == "POST mfa/totp/unenroll" })
    }
}
