/*
 * Runs the app shell once from a deep-link launch and prints each channel call with its reply. It
 * then posts a push and taps it, printing the notifications shown and the messages sent to Dart.
 * It sets the same static state the tests use (the encoder and a store referrer) and clears the
 * referrer at the end. Nothing is asserted; all output goes to standard out.
 */
package fun.exfil.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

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
     * Prints one line per call: the channel, the method, the arguments when present, then the
     * Reply's text. The call waits for its answer through Dart.call.
     */
    private static void show(Dart app, String channel, String method, Object arguments) {
        System.out.println(channel + " " + method + (arguments == null ? "" : " " + arguments) + " -> " + app.call(channel, method, arguments));
    }

    @Test
    public void run() {
        // The encoder must be installed before MainActivity starts for the video calls to succeed.
        Dart.installEncoder(16, 16);
        InstallReferrerClient.setStoreReferrer("utm_source=example");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("sample://coin/ABC"));
        // The launch carries both a deep link and push extras, so takeInitial and takeOpened each
        // have something to hand out once.
        launch.putExtra("mint", "ABC");
        launch.putExtra("kind", "top10");
        Dart app = new Dart(launch);
        show(app, Dart.LINKS, "takeInitial", null);
        // Called a second time to show that the answer is now null.
        show(app, Dart.LINKS, "takeInitial", null);
        show(app, Dart.LINKS, "installReferrer", null);
        show(app, Dart.PUSH, "status", null);
        show(app, Dart.PUSH, "register", null);
        show(app, Dart.PUSH, "environment", null);
        show(app, Dart.PUSH, "watching", "ABC");
        show(app, Dart.PUSH, "takeOpened", null);
        show(app, Dart.DEVICE, "build", null);
        show(app, Dart.DEVICE, "chip", null);
        show(app, Dart.DEVICE, "update", null);
        Map<String, Object> video = new HashMap<>();
        video.put("width", 16);
        video.put("height", 16);
        video.put("name", "card.mp4");
        show(app, Dart.VIDEO, "supported", video);
        show(app, Dart.VIDEO, "begin", video);
        Map<String, Object> frame = new HashMap<>();
        frame.put("rgba", new byte[16 * 16 * 4]);
        frame.put("count", 2);
        // Printed by hand so the byte array does not appear in the output; 16*16*4 = 1024 bytes
        // make one RGBA frame.
        System.out.println(Dart.VIDEO + " frame {rgba=<1024 bytes>, count=2} -> " + app.call(Dart.VIDEO, "frame", frame));
        show(app, Dart.VIDEO, "end", null);
        show(app, Dart.VIDEO, "nope", null);

        // A new VIEW intent after launch is sent to Dart as opened, which the loop at the end
        // prints.
        app.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://coins.example/XYZ")));
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "ABC moved");
        message.putString("gcm.notification.body", "Up 12%");
        message.putString("mint", "ABC");
        message.putString("kind", "news");
        // The message has notification keys, so the service posts a notification that the loop
        // below lists with its channel.
        Robolectric.setupService(ExfilMessagingService.class).onMessageReceived(new RemoteMessage(message));
        for (Notification shown : Shadows.shadowOf(app.activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification on " + shown.getChannelId() + ": " + shown.extras.getString(Notification.EXTRA_TITLE));
        }
        Intent tap = new Intent();
        tap.putExtra("mint", "ABC");
        tap.putExtra("kind", "news");
        // A tap intent after launch reaches Dart as an opened push.
        app.controller.newIntent(tap);
        for (String sent : app.dart.received) {
            System.out.println("to Dart: " + sent);
        }
        // Clears the referrer so that later tests in the same run start without one.
        InstallReferrerClient.setStoreReferrer(null);
    }
}
