/*
 * Drives MainActivity through Dart's four channels (links, push, device and video) and checks each
 * method's answers. It also checks how ExfilMessagingService turns incoming pushes into
 * notifications. Each test builds a fresh Dart, which sets up the activity from a given Intent.
 * Dart.call waits for the reply, while dart.call alone returns an unfinished Reply, which is used
 * where a request waits on a permission answer. PushSupport.watchTarget, the store referrer and
 * the store's update answer are static and shared across tests, so reset clears them after each
 * test.
 */
package fun.exfil.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.capture.PushSupport;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Dart.ImageCodec.class)
public class ShellTest {
    /**
     * These three statics outlive a test; without clearing them, a referrer or update answer set
     * in one test would change the replies seen in the next.
     */
    @After
    public void reset() {
        PushSupport.watchTarget = null;
        InstallReferrerClient.setStoreReferrer(null);
        AppUpdateManager.setStoreAnswer(null, null);
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * The shadow lets tests switch notifications on or off and read back what was posted, by tag
     * and id.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void startsWithEveryChannelAnsweringAndUnknownCallsNotImplemented() {
        Dart app = new Dart(new Intent(Intent.ACTION_MAIN));
        // Each channel answers an unknown method with notImplemented. The channel name is passed
        // as the assertion message, so a failure names the channel.
        for (String channel : new String[] {Dart.LINKS, Dart.PUSH, Dart.DEVICE, Dart.VIDEO}) {
            assertTrue(channel, app.call(channel, "nope", null).notImplemented);
        }
        assertEquals("production", app.call(Dart.PUSH, "environment", null).value);
    }

    @Test
    public void deepLinkIsTakenOnceAndLaterLinksAreSentAsOpened() {
        Dart app = new Dart(view("sample://coin/ABC"));
        // takeInitial hands out the launch link once: the first call returns it and the second
        // returns null.
        assertEquals("sample://coin/ABC", app.call(Dart.LINKS, "takeInitial", null).value);
        assertNull(app.call(Dart.LINKS, "takeInitial", null).value);
        // After launch, new intents reach Dart as "opened" messages. Of these three, only the
        // coins.example VIEW link shows up in received; the other host and the SEND action do not.
        app.controller.newIntent(view("https://coins.example/x"));
        app.controller.newIntent(view("https://other.example/x"));
        app.controller.newIntent(new Intent("android.intent.action.SEND", Uri.parse("sample://coin/Z")));
        assertEquals(List.of(Dart.LINKS + " opened https://coins.example/x"), app.dart.received);
        assertNull(new Dart(view("https://other.example/ABC")).call(Dart.LINKS, "takeInitial", null).value);
    }

    @Test
    public void pushStatusAndRegisterFollowThePermission() {
        Dart app = new Dart(new Intent());
        // The token is read straight from FirebaseMessaging so that register can be checked to
        // return the same one.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // With notifications enabled, status is "granted" and register answers at once with the
        // token.
        assertEquals("granted", app.call(Dart.PUSH, "status", null).value);
        assertEquals(token, app.call(Dart.PUSH, "register", null).value);

        // With notifications off and no answer stored, status becomes "undetermined" and register
        // asks for the permission instead of answering.
        notifications().setNotificationsEnabled(false);
        assertEquals("undetermined", app.call(Dart.PUSH, "status", null).value);
        // dart.call is used without await so the reply can be seen still waiting for the
        // permission result.
        DartExecutor.Reply asked = app.dart.call(Dart.PUSH, "register", null);
        assertFalse(asked.done);
        // The activity requests the permission with code 7301. Passing the same code back on the
        // next line is what completes the waiting reply.
        assertEquals(7301, shadowOf(app.activity).getLastRequestedPermission().requestCode);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        app.activity.onRequestPermissionsResult(7301, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {0});
        assertEquals(token, Dart.await(asked).value);
        // Once answered, a disabled permission counts as denied and register no longer asks.
        assertEquals("denied", app.call(Dart.PUSH, "status", null).value);
        assertNull(app.call(Dart.PUSH, "register", null).value);

        // Clearing the exfil_push preferences forgets the earlier answer, so a fresh activity asks
        // again.
        app.activity.getSharedPreferences("exfil_push", 0).edit().clear().commit();
        Dart fresh = new Dart(new Intent());
        DartExecutor.Reply first = fresh.dart.call(Dart.PUSH, "register", null);
        fresh.dart.call(Dart.PUSH, "register", null);
        // A second request answers the waiting one with null.
        assertTrue(first.done);
        assertNull(first.value);

        // watching stores a String argument in PushSupport.watchTarget, and a non-String argument
        // such as 5 clears it to null.
        app.call(Dart.PUSH, "watching", "MINT1");
        assertEquals("MINT1", PushSupport.watchTarget);
        app.call(Dart.PUSH, "watching", 5);
        assertNull(PushSupport.watchTarget);
    }

    /**
     * Builds the data a push carries. The gcm.notification keys give the title, the body and an
     * optional tag, and mint, kind and thread ride along as data. The message id is "m-" + mint +
     * kind + thread, so mint X, kind news and thread t give "m-Xnewst".
     */
    private static Bundle push(String mint, String kind, String thread, String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "Title " + mint);
        bundle.putString("gcm.notification.body", "Body");
        if (tag != null) {
            bundle.putString("gcm.notification.tag", tag);
        }
        bundle.putString("google.message_id", "m-" + mint + kind + thread);
        bundle.putString("mint", mint);
        bundle.putString("kind", kind);
        bundle.putString("thread", thread);
        return bundle;
    }

    @Test
    public void messagesAreShownOnTheLoudOrQuietChannel() {
        // setupService creates the service and runs its onCreate before any message arrives.
        ExfilMessagingService service = Robolectric.setupService(ExfilMessagingService.class);
        // Marks mint W as the watched one, which the channel choice below depends on.
        PushSupport.watchTarget = "W";
        service.onMessageReceived(new RemoteMessage(push("W", "news", "t", "quiet")));
        service.onMessageReceived(new RemoteMessage(push("W", "perp", "t", "kind")));
        service.onMessageReceived(new RemoteMessage(push("W", "news", "exfil-limit", "limit")));
        service.onMessageReceived(new RemoteMessage(push("X", "news", "t", null)));
        Bundle dataOnly = new Bundle();
        dataOnly.putString("mint", "W");
        // This message carries only data, with no notification keys.
        service.onMessageReceived(new RemoteMessage(dataOnly));

        ShadowNotificationManager shadow = notifications();
        // Five messages go in and four notifications come out; the data-only message posts
        // nothing.
        assertEquals(4, shadow.size());
        // For the watched mint W, a news push goes to the quiet channel, while the perp kind and
        // the exfil-limit thread go to exfil_alerts.
        assertEquals("exfil_alerts_quiet", shadow.getNotification("quiet", 0).getChannelId());
        assertEquals("exfil_alerts", shadow.getNotification("kind", 0).getChannelId());
        assertEquals("exfil_alerts", shadow.getNotification("limit", 0).getChannelId());
        // Without a tag, the notification is posted under its google.message_id, here "m-Xnewst",
        // with id 0.
        Notification byMessageId = shadow.getNotification("m-Xnewst", 0);
        assertEquals("Title X", byMessageId.extras.getString(Notification.EXTRA_TITLE));
        // The notification's tap opens MainActivity with the push data as extras, so mint X comes
        // back in the saved intent.
        Intent tap = shadowOf(byMessageId.contentIntent).getSavedIntent();
        assertEquals("X", tap.getStringExtra("mint"));
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aTappedPushIsTakenOnceAndLaterTapsAreSentAsOpened() {
        // A launch intent carrying push extras, as a tapped notification delivers them; trade is a
        // JSON string.
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.putExtra("mint", "M");
        launch.putExtra("kind", "bot");
        launch.putExtra("trade", "{\"side\":\"buy\",\"legs\":[1,null]}");
        Dart app = new Dart(launch);
        // takeOpened returns the launch push as a map, with trade parsed from JSON into a nested
        // map and list that keep their null elements.
        Map<?, ?> payload = (Map<?, ?>) app.call(Dart.PUSH, "takeOpened", null).value;
        assertEquals("M", payload.get("mint"));
        assertEquals("bot", payload.get("kind"));
        assertEquals("{side=buy, legs=[1, null]}", String.valueOf(payload.get("trade")));
        // Like the initial link, the opened push is handed out once.
        assertNull(app.call(Dart.PUSH, "takeOpened", null).value);

        Intent tap = new Intent();
        tap.putExtra("mint", "N");
        // A trade value that is not valid JSON is dropped, so the opened message carries only mint
        // N.
        tap.putExtra("trade", "not json");
        app.controller.newIntent(tap);
        assertEquals(List.of(Dart.PUSH + " opened {mint=N}"), app.dart.received);

        // An intent relaunched from recents carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY, and its
        // push extras are not taken again.
        Intent fromHistory = new Intent(launch).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        assertNull(new Dart(fromHistory).call(Dart.PUSH, "takeOpened", null).value);
        // bundleToOrder gives null for a bundle with no order fields.
        assertNull(PushSupport.bundleToOrder(new Bundle()));
    }

    @Test
    public void installReferrerAnswersTheStoresReferrerOrNull() {
        Dart app = new Dart(new Intent());
        // With no store referrer set, installReferrer still completes, with null.
        DartExecutor.Reply unavailable = app.call(Dart.LINKS, "installReferrer", null);
        assertTrue(unavailable.done);
        assertNull(unavailable.value);
        // Once a referrer is set, the string comes back unchanged.
        InstallReferrerClient.setStoreReferrer("utm_source=ad");
        assertEquals("utm_source=ad", app.call(Dart.LINKS, "installReferrer", null).value);
    }

    @Test
    public void deviceCallsAnswerBuildChipAndUpdate() throws Exception {
        Dart app = new Dart(new Intent());
        // build answers with the package's long version code as read from PackageManager.
        long versionCode = app.activity.getPackageManager().getPackageInfo(app.activity.getPackageName(), 0).getLongVersionCode();
        assertEquals(versionCode, app.call(Dart.DEVICE, "build", null).value);
        // chip answers with a map of Build.BOARD and Build.SOC_MODEL.
        Map<String, Object> chip = new HashMap<>();
        chip.put("board", Build.BOARD);
        chip.put("soc", Build.SOC_MODEL);
        assertEquals(chip, app.call(Dart.DEVICE, "chip", null).value);
        // With no store answer set, update reports that no update is available, with version code
        // 0.
        assertEquals("{available=false, versionCode=0}", String.valueOf(app.call(Dart.DEVICE, "update", null).value));
        // A store failure reaches Dart as an error with code "update" and the exception's message.
        AppUpdateManager.setStoreAnswer(null, new Exception("store offline"));
        DartExecutor.Reply failed = app.call(Dart.DEVICE, "update", null);
        assertEquals("update", failed.errorCode);
        assertEquals("store offline", failed.errorMessage);
    }

    @Test
    public void videoIsRecordedIntoTheCacheFolder() {
        // The encoder must be installed before the activity starts; its 16x16 size matches the
        // frames below.
        Dart.installEncoder(16, 16);
        Dart app = new Dart(new Intent());
        Map<String, Object> size = new HashMap<>();
        size.put("width", 16);
        size.put("height", 16);
        assertEquals(true, app.call(Dart.VIDEO, "supported", size).value);
        Map<String, Object> frame = new HashMap<>();
        // One RGBA frame is 16*16*4 = 1024 bytes, and a count of 3 writes it three times.
        frame.put("rgba", new byte[16 * 16 * 4]);
        frame.put("count", 3);
        // A frame before begin is refused with "not begun", and a frame call without rgba is
        // refused with "no frame".
        assertEquals("not begun", app.call(Dart.VIDEO, "frame", frame).errorMessage);
        assertEquals("no frame", app.call(Dart.VIDEO, "frame", size).errorMessage);

        Map<String, Object> begin = new HashMap<>(size);
        // The name carries a "../" part, yet the file lands at cache/card.mp4, so only the last
        // path segment is kept.
        begin.put("name", "../card.mp4");
        assertTrue(app.call(Dart.VIDEO, "begin", begin).done);
        // A null errorCode means the frame was accepted.
        assertNull(app.call(Dart.VIDEO, "frame", frame).errorCode);
        String path = (String) app.call(Dart.VIDEO, "end", null).value;
        File video = new File(app.activity.getCacheDir(), "card.mp4");
        assertEquals(video.getPath(), path);
        // Three frames of 16x16 YUV 4:2:0, 384 bytes each, in the video track.
        assertEquals(3 * 384, video.length());

        // A second begin with the same name creates the file again.
        app.call(Dart.VIDEO, "begin", begin);
        assertTrue(video.exists());
        // cancel deletes the unfinished file, and end then has nothing to finish, so it fails with
        // code "video".
        app.call(Dart.VIDEO, "cancel", null);
        assertFalse(video.exists());
        assertEquals("video", app.call(Dart.VIDEO, "end", null).errorCode);
    }
}
