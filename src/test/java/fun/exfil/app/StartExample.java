/*
 * Drives the app's activity through a scripted run of platform-channel calls and prints each
 * answer, with no assertions. It first plays the link, push, device and video channels for a
 * launch deep link. It then delivers a second link, a push message and a notification tap, and
 * prints what the native side sent to Dart. Last, it configures the SDK plugin against a local API
 * server, signs in by e-mail code, creates an Ethereum wallet, signs with it through the wallet
 * page on the SDK's WebView, and logs out.
 */
package fun.exfil.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;

import android.webkit.WebView;

import app.holder.AuthHolder;

import lanvira.api.LanviraApiServer;
import lanvira.page.WalletPage;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The README's start command: launches MainActivity from a deep link and plays Dart on its channels. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Dart.ImageCodec.class)
public class StartExample {
    /**
     * Prints one call as "channel method [arguments] -> answer". The arguments part is left out
     * when they are null. The answer goes through string concatenation, so a null answer prints as
     * "null".
     */
    private static void show(Dart app, String channel, String method, Object arguments) {
        System.out.println(channel + " " + method + (arguments == null ? "" : " " + arguments) + " -> " + app.call(channel, method, arguments));
    }

    @Test
    public void run() throws Exception {
        // The encoder gets the same 16 by 16 size that the video map below declares.
        Dart.installEncoder(16, 16);
        // The installReferrer call below reads this store referrer. It is reset to null once the
        // channel part is done.
        InstallReferrerClient.setStoreReferrer("utm_source=example");
        // The launch intent carries both a deep-link URI and mint and kind extras, so the link
        // calls below have both to report.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("sample://coin/ABC"));
        launch.putExtra("mint", "ABC");
        launch.putExtra("kind", "top10");
        Dart app = new Dart(launch);
        // takeInitial is called twice, so the output shows the first take and a repeated one.
        show(app, Dart.LINKS, "takeInitial", null);
        show(app, Dart.LINKS, "takeInitial", null);
        show(app, Dart.LINKS, "installReferrer", null);
        show(app, Dart.PUSH, "status", null);
        show(app, Dart.PUSH, "register", null);
        show(app, Dart.PUSH, "environment", null);
        // Watches the same mint that the launch link and extras name.
        show(app, Dart.PUSH, "watching", "ABC");
        show(app, Dart.PUSH, "takeOpened", null);
        show(app, Dart.DEVICE, "build", null);
        show(app, Dart.DEVICE, "chip", null);
        show(app, Dart.DEVICE, "update", null);
        Map<String, Object> video = new HashMap<>();
        video.put("width", 16);
        video.put("height", 16);
        video.put("name", "card.mp4");
        // The same map describes the video for both the supported check and begin.
        show(app, Dart.VIDEO, "supported", video);
        show(app, Dart.VIDEO, "begin", video);
        Map<String, Object> frame = new HashMap<>();
        // One frame of RGBA pixels: 16 × 16 pixels × 4 bytes = 1024 bytes, the size the printed
        // label states.
        frame.put("rgba", new byte[16 * 16 * 4]);
        frame.put("count", 2);
        // Printed by hand rather than through show, so the byte array appears as a short label
        // instead of its array toString.
        System.out.println(Dart.VIDEO + " frame {rgba=<1024 bytes>, count=2} -> " + app.call(Dart.VIDEO, "frame", frame));
        show(app, Dart.VIDEO, "end", null);
        // An unknown method name, to show how the video channel answers one.
        show(app, Dart.VIDEO, "nope", null);

        // A link delivered to the already running activity, unlike the launch link.
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://coins.example/XYZ")));
        // RemoteMessage reads the notification title and body from these gcm.notification keys.
        // The mint and kind entries ride along as data.
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "ABC moved");
        message.putString("gcm.notification.body", "Up 12%");
        message.putString("mint", "ABC");
        message.putString("kind", "news");
        // Robolectric creates the messaging service, and the message is handed straight to
        // onMessageReceived.
        Robolectric.setupService(ExfilMessagingService.class).onMessageReceived(new RemoteMessage(message));
        // Lists every notification posted so far, with its channel id and title.
        for (Notification shown : Shadows.shadowOf(app.activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification on " + shown.getChannelId() + ": " + shown.extras.getString(Notification.EXTRA_TITLE));
        }
        // A tap-like intent: no action or URI, only the mint and kind extras.
        Intent tap = new Intent();
        tap.putExtra("mint", "ABC");
        tap.putExtra("kind", "news");
        app.controller.newIntent(tap);
        // Everything the native side sent to Dart during the steps above.
        for (String sent : app.dart.received) {
            System.out.println("to Dart: " + sent);
        }
        InstallReferrerClient.setStoreReferrer(null);

        // The SDK plugin on "lanvira_flutter", against the stand-in Lanvira API and wallet page.
        try (LanviraApiServer server = LanviraApiServer.start("example-app")) {
            // baseUrl points the plugin at the local server. The try-with-resources block closes
            // that server after logout.
            show(app, SDK, "configure", Map.of("appId", "example-app", "clientId", "example-client", "baseUrl", server.baseUrl()));
            show(app, SDK, "awaitReady", null);
            show(app, SDK, "fetchAuthState", null);
            show(app, SDK, "emailSendCode", Map.of("address", "ada@example.com"));
            // The server records each code it sends, so the login uses the code last sent to this
            // address.
            show(app, SDK, "emailLogin", Map.of("code", server.lastCode("ada@example.com"), "address", "ada@example.com"));
            // The wallet page is played by its stand-in on the SDK's hidden WebView; it answers between main-thread tasks.
            WebView webView = AuthHolder.getLanvira().getContainerHolder().getContainer().keyStorage.getWebView();
            ShadowWebView shadow = Shadows.shadowOf(webView);
            // The page reads the WebView's last loaded URL, last evaluated JavaScript and
            // "AndroidProxy" interface through the shadow. That is how it sees what the SDK pushed
            // into the view.
            WalletPage page = new WalletPage(webView, server.baseUrl(), server.baseUrl(), "example-app", shadow::getLastLoadedUrl,
                    shadow::getLastEvaluatedJavascript, () -> shadow.getJavascriptInterface("AndroidProxy"));
            // Routed through withPage, because the answer arrives only after the page serves the
            // request.
            DartExecutor.Reply wallet = withPage(app, page, "createEthereumWallet", Map.of("allowAdditional", false));
            // The wallet answer is a map. Its address is both the target of the request and the
            // signer in its params.
            Object address = ((Map<?, ?>) wallet.value).get("address");
            // personal_sign params are a hex-encoded message followed by the signing address.
            withPage(app, page, "ethereumRpcRequest", Map.of("address", address, "method", "personal_sign", "params", List.of("0x68656c6c6f", address)));
            // fetchAuthState after logout shows the signed-out state.
            show(app, SDK, "logout", null);
            show(app, SDK, "fetchAuthState", null);
        }
    }

    private static final String SDK = "lanvira_flutter";

    /** A call that goes through the wallet page: the main looper and the page take turns until the answer. */
    private static DartExecutor.Reply withPage(Dart app, WalletPage page, String method, Object arguments) throws Exception {
        // dart.call returns its Reply at once, and done turns true when the answer comes back.
        DartExecutor.Reply reply = app.dart.call(SDK, method, arguments);
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30_000;
        // After the 30-second deadline the loop stops and the unfinished reply is printed and
        // returned without failing.
        while (!reply.done && System.currentTimeMillis() < deadline) {
            // With no main-thread task queued, it sleeps 5 ms so background work can post one.
            // Otherwise it runs exactly one task, so the page gets a turn between tasks.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            page.serve();
        }
        System.out.println(SDK + " " + method + " " + arguments + " -> " + reply);
        return reply;
    }
}
