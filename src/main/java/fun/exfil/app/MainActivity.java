/*
 * Hosts the Flutter UI and bridges launch intents, push notification extras and notification
 * permission to Dart over method channels. A VIEW intent carrying one of two accepted URL
 * prefixes, and any push extras, are stored in pendingUrl and pendingPayload. This happens on
 * first creation and on each new intent, and new intents are also forwarded at once over the links
 * and push channels. Notification permission is reported as granted, denied or undetermined with
 * the help of a shared-preferences flag written when a permission result arrives. A granted result
 * leads to fetching the Firebase messaging token for the waiting Dart call.
 */
package fun.exfil.app;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.capture.ChannelHandler;
import app.capture.PushSupport;
import app.capture.VideoRecorder;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_FLAGS = 0;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Most recent accepted link. On first launch it is set before super.onCreate builds the engine
     * and its channels, so at that point it can only be held here.
     */
    public String pendingUrl;
    public Map<String, Object> pendingPayload;
    public MethodChannel deepLinkChannel;
    public MethodChannel tokenChannel;
    public MethodChannel notificationChannel;
    public MethodChannel permissionChannel;
    /**
     * Dart call waiting on the notification permission result; it is answered and cleared in
     * onRequestPermissionsResult.
     */
    public MethodChannel.Result permissionCallback;
    public MethodChannel pushChannel;
    public VideoRecorder fileChannel;

    public static String extractDeepLink(Intent intent) {
        if (intent != null) {
            if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                intent = null;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    if (StringsKt.startsWith(dataString, "sample://coin/", false)
                            || StringsKt.startsWith(dataString, "https://coins.example/", false)) {
                        return dataString;
                    }
                }
            }
        }
        return null;
    }

    public final String notificationPermissionState() {
        Object systemService = getSystemService(NotificationManager.class);
        // Enabled notifications count as granted at any API level.
        if (((NotificationManager) systemService).areNotificationsEnabled()) {
            return "granted";
        }
        // Below API 33 there is no runtime notification permission to request, so disabled means
        // denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return "denied";
        }
        // The "asked" flag is written only in onRequestPermissionsResult, so without it the user
        // has never been prompted.
        if (!getSharedPreferences("exfil_push", 0).getBoolean("asked", false)) {
            return "undetermined";
        }
        // After a prompt, true means the dialog can still be shown, so the state stays
        // undetermined; false falls through to denied.
        if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            return "undetermined";
        }
        return "denied";
    }

    public final void requestFcmToken(MethodChannel.Result callback) {
        PushSupport.createNotificationChannels(this);
        try {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // The callback gets the token on success and null on failure, never an error reply.
            firebaseMessaging.getToken().addOnCompleteListener(task -> callback.success(task.isSuccessful() ? task.getResult() : null));
        } catch (Exception e) {
            // If getInstance or getToken throws, the call is still answered, with null.
            callback.success(null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Only a fresh launch reads the intent; a restore from saved state leaves both fields
        // unset.
        if (bundle == null) {
            this.pendingUrl = extractDeepLink(getIntent());
            Intent intent = getIntent();
            // skip extras when the activity was relaunched from recents
            if (intent != null && (intent.getFlags() & 1048576) == 0) {
                Set set = PushSupport.kinds;
                Intent launchIntent = getIntent();
                this.pendingPayload = PushSupport.bundleToOrder(launchIntent != null ? launchIntent.getExtras() : null);
            }
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Set set = PushSupport.kinds;
        // When bundleToOrder yields null, pendingPayload keeps its earlier value and nothing is
        // sent.
        Map<String, Object> bundleToOrder = PushSupport.bundleToOrder(intent.getExtras());
        if (bundleToOrder != null) {
            this.pendingPayload = bundleToOrder;
            MethodChannel channel = this.notificationChannel;
            if (channel != null) {
                // The channel is null until configureFlutterEngine has run, so an early payload is
                // only stored.
                channel.invokeMethod("opened", bundleToOrder);
            }
        }
        String extractDeepLink = extractDeepLink(intent);
        if (extractDeepLink != null) {
            this.pendingUrl = extractDeepLink;
            // An OAuth provider's redirect (code and state) goes to the SDK's waiting OAuth login.
            app.auth.flow.OAuthSession.INSTANCE.resume(extractDeepLink);
            MethodChannel linkChannel = this.deepLinkChannel;
            if (linkChannel != null) {
                linkChannel.invokeMethod("opened", extractDeepLink);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode == 7301) {
            // The flag is marked on every result, granted or not, and notificationPermissionState
            // depends on that.
            getSharedPreferences("exfil_push", 0).edit().putBoolean("asked", true).apply();
            MethodChannel.Result callback = this.permissionCallback;
            if (callback != null) {
                // Cleared before replying, since a MethodChannel.Result may be answered only once.
                this.permissionCallback = null;
                // An empty grantResults, as when the dialog is interrupted, counts as not granted;
                // 0 is PERMISSION_GRANTED.
                Integer firstResult = grantResults.length == 0 ? null : grantResults[0];
                if (firstResult != null && firstResult.intValue() == 0) {
                    requestFcmToken(callback);
                } else {
                    callback.success(null);
                }
            }
        }
    }

    /**
     * Creates the app's channels, each answered by its ChannelHandler kind: 0 links and referrer, 1 push,
     * 2 device, 3 video.
     */
    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        // The links and push channels are kept in fields for onNewIntent, while the device and
        // video channels are not referenced again.
        this.deepLinkChannel = new MethodChannel(messenger, "fun.exfil.app/links");
        this.deepLinkChannel.setMethodCallHandler(new ChannelHandler(this, 0));
        this.notificationChannel = new MethodChannel(messenger, "fun.exfil.app/push");
        this.notificationChannel.setMethodCallHandler(new ChannelHandler(this, 1));
        new MethodChannel(messenger, "fun.exfil.app/device").setMethodCallHandler(new ChannelHandler(this, 2));
        new MethodChannel(messenger, "fun.exfil.app/video").setMethodCallHandler(new ChannelHandler(this, 3));
        // As Flutter's generated plugin registrant does: the SDK plugin attaches to this engine.
        flutterEngine.getPlugins().add(new plugin.SdkPlugin());
    }
}
