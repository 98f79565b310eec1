/*
 * Drives the SDK's Flutter method channel the way Dart would. Each test builds MainActivity under
 * Robolectric, takes its engine's DartExecutor and sends method calls to the "lanvira_flutter"
 * channel, while an API server started per test answers the SDK's HTTP. Replies arrive
 * asynchronously on the main looper, so call() pumps that looper until the reply is marked done.
 * The authState event channel is listened to before configure runs, so events raised while
 * configuring are caught. configure must come before any call that reaches the server, because it
 * hands the SDK the server's base URL.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fun.exfil.app.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Map;
import java.util.function.BooleanSupplier;

import lanvira.api.LanviraApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK plugin as the app runs it: MainActivity starts, its engine attaches SdkPlugin, Dart calls "lanvira_flutter". */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private static final String SDK = "lanvira_flutter";
    private static final String AUTH_STATE = "lanvira_flutter/authState";

    private LanviraApiServer server;
    private DartExecutor dart;

    @Before
    public void start() throws Exception {
        // The server is started with the same app id that configure later sends, and stop() closes
        // it, so each test gets its own.
        server = LanviraApiServer.start("app-test");
        // setup() takes the activity through create, start and resume, by which point its Flutter
        // engine exists; only that engine's DartExecutor is kept.
        dart = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get()
                .getFlutterEngine().getDartExecutor();
    }

    @After
    public void stop() {
        server.close();
    }

    /** Runs the main thread's tasks until [done] holds (ten seconds at most). */
    private static void until(BooleanSupplier done) {
        // The loop ends as soon as done holds or ten seconds pass; it never fails by itself, so
        // callers assert the condition afterwards.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the posted tasks that deliver channel replies and
            // events; the short sleep gives background work time to post more of them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private DartExecutor.Reply call(String method, Object arguments) {
        DartExecutor.Reply reply = dart.call(SDK, method, arguments);
        // The reply is filled in later on the main thread; if ten seconds pass first, the assert
        // below fails and names the method and the reply's state.
        until(() -> reply.done);
        assertTrue(method + ": " + reply, reply.done);
        return reply;
    }

    private void configure() {
        // Sends the server's own app id and base URL, so every request the SDK makes goes to the
        // per-test server.
        DartExecutor.Reply reply = call("configure", Map.of("appId", "app-test", "clientId", "client-test", "baseUrl", server.baseUrl()));
        assertNull(reply.errorCode);
    }

    @Test
    public void configuredFromDartTheSdkIsReadySignedOutAndSaysSoOnTheAuthStateChannel() {
        DartExecutor.Events events = dart.listen(AUTH_STATE, null);
        configure();
        // With no error from awaitReady, the SDK has finished loading after configure and the
        // state checks below are meaningful.
        assertNull(call("awaitReady", null).errorCode);
        assertEquals(Map.of("status", "unauthenticated"), call("fetchAuthState", null).value);
        // The event can land after fetchAuthState has replied, so the listener's list is polled
        // before the assert.
        until(() -> events.events.contains(Map.of("status", "unauthenticated")));
        assertTrue(events.events.toString(), events.events.contains(Map.of("status", "unauthenticated")));
        // With nobody signed in, fetchUserData answers with the USER_NOT_FOUND error code instead
        // of a value.
        assertEquals("USER_NOT_FOUND", call("fetchUserData", null).errorCode);
    }

    @Test
    public void unknownCallsAreNotImplementedAndThePubDevVersionIsTaken() {
        // A method the plugin does not handle comes back flagged notImplemented, not as an error.
        assertTrue(call("noSuchCall", null).notImplemented);
        DartExecutor.Reply version = call("setPubDevVersion", Map.of("version", "1.0.0"));
        assertTrue(version.errorCode == null && !version.notImplemented);
    }

    @Test
    public void anEmailCodeSentAndEnteredFromDartSignsTheUserIn() {
        DartExecutor.Events events = dart.listen(AUTH_STATE, null);
        configure();
        // emailSendCode answers true; the server keeps the code it issued, and lastCode hands that
        // code to the login call.
        assertEquals(true, call("emailSendCode", Map.of("address", "ada@example.com")).value);
        Map<?, ?> user = (Map<?, ?>) call("emailLogin", Map.of("code", server.lastCode("ada@example.com"), "address", "ada@example.com")).value;
        assertTrue(String.valueOf(user), user != null && user.get("id") != null);
        until(() -> events.events.stream().anyMatch(e -> "authenticated".equals(((Map<?, ?>) e).get("status"))));
        // The latest event seen at this point is authenticated, so nothing after the sign-in
        // turned the state back.
        assertEquals("authenticated", ((Map<?, ?>) events.events.get(events.events.size() - 1)).get("status"));
        // A wrong code, for an address that was never sent one, fails with the LOGIN_ERROR code.
        assertEquals("LOGIN_ERROR", call("emailLogin", Map.of("code", "000000", "address", "bob@example.com")).errorCode);
    }
}
