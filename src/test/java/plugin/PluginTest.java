/*
 * Checks the plugin's method-channel surface from Dart's side, using the harness in PluginCalls.
 * It covers configuration and auth state, unknown methods, e-mail and SMS codes, custom-token
 * sign-in, and the signed-in user's token and logout. Every test starts a fresh server and
 * activity. Most call configure first, then chain calls and read the server's recorded codes and
 * request log to check both the reply values and the API traffic behind them.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK plugin as the app runs it: MainActivity starts, its engine attaches SdkPlugin, Dart calls "lanvira_flutter". */
@RunWith(RobolectricTestRunner.class)
public class PluginTest extends PluginCalls {
    @Test
    public void configuredFromDartTheSdkIsReadySignedOutAndSaysSoOnTheAuthStateChannel() {
        // Listening before configure lets the initial unauthenticated event be caught.
        DartExecutor.Events events = dart.listen(AUTH_STATE, null);
        configure();
        assertNull(call("awaitReady", null).errorCode);
        assertEquals(Map.of("status", "unauthenticated"), call("fetchAuthState", null).value);
        // The event may be posted after fetchAuthState has already replied, so the test pumps the
        // looper until it shows up.
        until(() -> events.events.contains(Map.of("status", "unauthenticated")));
        assertTrue(events.events.toString(), events.events.contains(Map.of("status", "unauthenticated")));
        // While signed out, fetchUserData fails with USER_NOT_FOUND instead of returning null.
        assertEquals("USER_NOT_FOUND", call("fetchUserData", null).errorCode);
    }

    @Test
    public void unknownCallsAreNotImplementedAndThePubDevVersionIsTaken() {
        // A method the plugin does not handle answers notImplemented, not an error code.
        assertTrue(call("noSuchCall", null).notImplemented);
        DartExecutor.Reply version = call("setPubDevVersion", Map.of("version", "1.0.0"));
        assertTrue(version.errorCode == null && !version.notImplemented);
    }

    @Test
    public void anEmailCodeSentAndEnteredFromDartSignsTheUserIn() {
        DartExecutor.Events events = dart.listen(AUTH_STATE, null);
        configure();
        assertEquals(true, call("emailSendCode", Map.of("address", "ada@example.com")).value);
        Map<?, ?> user = (Map<?, ?>) call("emailLogin", Map.of("code", server.lastCode("ada@example.com"), "address", "ada@example.com")).value;
        assertTrue(String.valueOf(user), user != null && user.get("id") != null);
        // The listener may first see unauthenticated events, so the test waits for any
        // authenticated one and then checks it is the latest.
        until(() -> events.events.stream().anyMatch(e -> "authenticated".equals(((Map<?, ?>) e).get("status"))));
        assertEquals("authenticated", ((Map<?, ?>) events.events.get(events.events.size() - 1)).get("status"));
        // A wrong code for an address that never got one is reported as LOGIN_ERROR.
        assertEquals("LOGIN_ERROR", call("emailLogin", Map.of("code", "000000", "address", "bob@example.com")).errorCode);
    }

    @Test
    public void emailAddressesAreLinkedUpdatedAndUnlinkedFromDart() {
        configure();
        // An empty address is refused as SEND_OTP_ERROR.
        assertEquals("SEND_OTP_ERROR", call("emailSendCode", Map.of("address", "")).errorCode);
        call("emailSendCode", Map.of("address", "ada@example.com"));
        userMap("emailLogin", Map.of("code", server.lastCode("ada@example.com"), "address", "ada@example.com"));
        call("emailSendCode", Map.of("address", "bob@example.com"));
        // A wrong code for the second address refuses the link with LINK_ERROR; the right code
        // then links it alongside the first.
        assertEquals("LINK_ERROR", call("emailLink", Map.of("code", "000000", "address", "bob@example.com")).errorCode);
        Map<?, ?> linked = userMap("emailLink", Map.of("code", server.lastCode("bob@example.com"), "address", "bob@example.com"));
        assertTrue(accounts(linked), accounts(linked).contains("ada@example.com") && accounts(linked).contains("bob@example.com"));
        call("emailSendCode", Map.of("address", "cy@example.com"));
        assertEquals(true, call("emailUpdate", Map.of("code", server.lastCode("cy@example.com"), "address", "cy@example.com")).value);
        Map<?, ?> unlinked = userMap("emailUnlink", Map.of("address", "bob@example.com"));
        assertTrue(accounts(unlinked), accounts(unlinked).contains("cy@example.com") && !accounts(unlinked).contains("@example.com, ") && !accounts(unlinked).contains("bob@"));
        assertTrue(server.requests().containsAll(java.util.List.of("POST passwordless/link", "POST passwordless/update", "POST passwordless/unlink")));
    }

    @Test
    public void phoneNumbersSignInAndAreLinkedUpdatedAndUnlinkedFromDart() {
        configure();
        assertEquals(true, call("smsSendCode", Map.of("phoneNumber", "+15550001")).value);
        Map<?, ?> user = userMap("smsLogin", Map.of("code", server.lastCode("+15550001"), "phoneNumber", "+15550001"));
        assertTrue(accounts(user), accounts(user).contains("+15550001"));
        call("smsSendCode", Map.of("phoneNumber", "+15550002"));
        // Each SMS operation has its own error code for a bad code: SMS_LINK_ERROR here,
        // SMS_UPDATE_ERROR for updates.
        assertEquals("SMS_LINK_ERROR", call("smsLink", Map.of("code", "000000", "phoneNumber", "+15550002")).errorCode);
        assertTrue(accounts(userMap("smsLink", Map.of("code", server.lastCode("+15550002"), "phoneNumber", "+15550002"))).contains("+15550002"));
        call("smsSendCode", Map.of("phoneNumber", "+15550003"));
        assertEquals("SMS_UPDATE_ERROR", call("smsUpdate", Map.of("code", "000000", "phoneNumber", "+15550003")).errorCode);
        assertEquals(true, call("smsUpdate", Map.of("code", server.lastCode("+15550003"), "phoneNumber", "+15550003")).value);
        Map<?, ?> unlinked = userMap("smsUnlink", Map.of("phoneNumber", "+15550002"));
        assertEquals(accounts(unlinked), "[PhoneAccount(phoneNumber=+15550003)]".length() > 0, !accounts(unlinked).contains("+15550002") && accounts(unlinked).contains("+15550003"));
    }

    @Test
    public void theAppsCustomTokenFromDartSignsInAndANullTokenSignsOut() {
        // A one-element array lets the answer lambda read whatever token the test sets later, as
        // at the null assignment below.
        String[] token = {"user-7"};
        // Dart's side answers the plugin's own calls on the channel: getCustomAccessToken yields
        // the current token, anything else null.
        dart.answer(SDK, c -> "getCustomAccessToken".equals(c.method) ? token[0] : null);
        // Custom-auth configuration gives no clientId; the user is identified by the token Dart
        // returns.
        DartExecutor.Reply reply = call("configure", Map.of("appId", "app-test", "baseUrl", server.baseUrl(), "customAuth", true));
        assertNull(reply.errorCode);
        assertTrue(accounts(userMap("customAuthLogin", null)).contains("user-7"));
        Map<?, ?> state = (Map<?, ?>) call("fetchAuthState", null).value;
        assertEquals("authenticated", state.get("status"));
        assertTrue(String.valueOf(state), accounts((Map<?, ?>) state.get("user")).contains("user-7"));
        // With Dart now answering null, customAuthLogin fails as LOGIN_ERROR and the session ends
        // up unauthenticated.
        token[0] = null;
        assertEquals("LOGIN_ERROR", call("customAuthLogin", null).errorCode);
        assertEquals(Map.of("status", "unauthenticated"), call("fetchAuthState", null).value);
    }

    @Test
    public void theSignedInUserTheirTokenARefreshAndLogoutFromDart() {
        configure();
        call("emailSendCode", Map.of("address", "ada@example.com"));
        userMap("emailLogin", Map.of("code", server.lastCode("ada@example.com"), "address", "ada@example.com"));
        assertTrue(accounts(userMap("fetchUserData", null)).contains("ada@example.com"));
        String token = (String) call("fetchAccessToken", null).value;
        // The access token must contain at least two dot-separated segments, the shape of a JWT.
        assertTrue(token, token != null && token.split("\\.").length >= 2);
        DartExecutor.Reply refreshed = call("migrateWallet", null);
        assertTrue(refreshed.errorCode == null && refreshed.value == null);
        assertEquals(true, call("logout", null).value);
        assertEquals(Map.of("status", "unauthenticated"), call("fetchAuthState", null).value);
        // Once logged out, asking for a token fails with USER_NOT_FOUND.
        assertEquals("USER_NOT_FOUND", call("fetchAccessToken", null).errorCode);
        assertTrue(server.requests().containsAll(java.util.List.of("GET users/me", "POST sessions/logout")));
    }
}
