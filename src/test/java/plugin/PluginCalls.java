/*
 * Supplies the shared harness the plugin tests extend. Before each test it starts a local API
 * server for app id "app-test" and launches MainActivity through Robolectric. It also keeps the
 * activity's DartExecutor, through which each test plays the Dart side. The helpers layer on one
 * another: call sends a method-channel call and pumps the main looper via until. configure,
 * userMap and signInByEmail build on call and assert that no error came back. server is closed
 * after every test.
 */
package plugin;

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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The plugin tests' Dart: MainActivity starts against the stand-in API, its engine attaches SdkPlugin, Dart calls "lanvira_flutter". */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginCalls {
    protected static final String SDK = "lanvira_flutter";
    protected static final String AUTH_STATE = "lanvira_flutter/authState";

    protected LanviraApiServer server;
    protected ActivityController<MainActivity> activity;
    protected DartExecutor dart;

    @Before
    public void start() throws Exception {
        server = LanviraApiServer.start("app-test");
        // setup() takes the activity through create, start and resume, so the Flutter engine
        // exists when the next line reads it.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        dart = activity.get().getFlutterEngine().getDartExecutor();
    }

    @After
    public void stop() {
        server.close();
    }

    /** Runs the main thread's tasks until [done] holds (ten seconds at most). */
    protected static void until(BooleanSupplier done) {
        // Timing out does not fail by itself; callers such as call check the condition again and
        // fail with their own message.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle() runs every queued main-thread task; the sleep gives background threads time
            // to post the next ones.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected DartExecutor.Reply call(String method, Object arguments) {
        DartExecutor.Reply reply = dart.call(SDK, method, arguments);
        until(() -> reply.done);
        // This fails only if ten seconds passed without a reply, and it prints the reply for
        // diagnosis.
        assertTrue(method + ": " + reply, reply.done);
        return reply;
    }

    protected void configure() {
        // Every test configures the same app and client ids against this test's server URL.
        DartExecutor.Reply reply = call("configure", Map.of("appId", "app-test", "clientId", "client-test", "baseUrl", server.baseUrl()));
        assertNull(reply.errorCode);
    }

    protected Map<?, ?> userMap(String method, Map<String, ?> arguments) {
        DartExecutor.Reply reply = call(method, arguments);
        assertNull(method + ": " + reply, reply.errorCode);
        return (Map<?, ?>) reply.value;
    }

    protected static String accounts(Map<?, ?> user) {
        // String.valueOf turns a missing linkedAccounts into "null", so tests match text in the
        // list's toString, not its elements.
        return String.valueOf(user.get("linkedAccounts"));
    }

    /** Signs [address] in (the SDK configured) with the e-mail code the stand-in sent. */
    protected Map<?, ?> signInByEmail(String address) {
        call("emailSendCode", Map.of("address", address));
        // lastCode reads the code the server recorded for this address, so the send must come
        // first.
        return userMap("emailLogin", Map.of("code", server.lastCode(address), "address", address));
    }
}
