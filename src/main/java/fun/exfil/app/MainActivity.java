package fun.exfil.app;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import b.n_2;

import com.google.firebase.messaging.FirebaseMessaging;

import d5.h0_2;

import h5.k_2;

import j4.g_2;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import l3.h_2;

import app.capture.PushSupport;
import app.capture.VideoRecorder;

import ma.o_2;

import n5.c_2;

import s9.f_2;

import y5.i_2;

public final class MainActivity extends c_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String pendingUrl;
    public f_2 pendingPayload;
    public i_2 deepLinkChannel;
    public i_2 tokenChannel;
    public i_2 notificationChannel;
    public i_2 permissionChannel;
    public k_2 permissionCallback;
    public i_2 pushChannel;
    public VideoRecorder fileChannel;

    /**
     * Only VIEW intents whose data string is checked against one of the two prefixes count as deep
     * links. Anything else, including a null intent, gives null.
     */
    public static String extractDeepLink(Intent intent) {
        if (intent != null) {
            if (!fa.i_2.a(intent.getAction(), "android.intent.action.VIEW")) {
                intent = null;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    if (o_2.w0(dataString, "sample://coin/", false)
                            || o_2.w0(dataString, "https://coins.example/", false)) {
                        return dataString;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Answers "granted", "denied" or "undetermined". Below API 33 notifications need no runtime
     * permission, so disabled simply means denied.
     */
    public final String notificationPermissionState() {
        Object systemService = getSystemService(NotificationManager.class);
        if (((NotificationManager) systemService).areNotificationsEnabled()) {
            return "granted";
        }
        if (Build.VERSION.SDK_INT < 33) {
            return "denied";
        }
        // "asked" is written only in onRequestPermissionsResult. Before that the user has never
        // answered, and afterwards a rationale state means they can still be asked.
        if (!getSharedPreferences("exfil_push", 0).getBoolean("asked", false)) {
            return "undetermined";
        }
        if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            return "undetermined";
        }
        return "denied";
    }

    public final void requestFcmToken(k_2 callback) {
        PushSupport.createNotificationChannels(this);
        try {
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(g_2.b());
            }
            firebaseMessaging.getClass();
            h_2 taskSource = new h_2();
            firebaseMessaging.f.execute(new n_2(firebaseMessaging, 1, taskSource));
            taskSource.a.b(new h0_2(10, callback));
        } catch (Exception e) {
            // Any failure while starting the token request reports null, so callers read null as
            // no token.
            callback.c(null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Only on a fresh start. On recreation with saved state the launch intent would otherwise
        // deliver its link and payload again.
        if (bundle == null) {
            this.pendingUrl = extractDeepLink(getIntent());
            Intent intent = getIntent();
            // skip extras when the activity was relaunched from recents
            if (intent != null && (intent.getFlags() & 1048576) == 0) {
                Set set = PushSupport.kinds;
                Intent launchIntent = getIntent();
                // Extras of a history relaunch belong to an old tap and would be handled again as
                // if new.
                this.pendingPayload = PushSupport.bundleToOrder(launchIntent != null ? launchIntent.getExtras() : null);
            }
        }
        // Fields are set before super.onCreate so they are already in place while it runs.
        super.onCreate(bundle);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Set set = PushSupport.kinds;
        // A tap while running is stored in pendingPayload and also sent to the channel when one is
        // attached.
        f_2 bundleToOrder = PushSupport.bundleToOrder(intent.getExtras());
        if (bundleToOrder != null) {
            this.pendingPayload = bundleToOrder;
            i_2 channel = this.notificationChannel;
            if (channel != null) {
                channel.a("opened", bundleToOrder, null);
            }
        }
        String extractDeepLink = extractDeepLink(intent);
        if (extractDeepLink != null) {
            this.pendingUrl = extractDeepLink;
            i_2 linkChannel = this.deepLinkChannel;
            if (linkChannel != null) {
                linkChannel.a("opened", extractDeepLink, null);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 7301 must equal the request code used when asking for POST_NOTIFICATIONS.
        if (requestCode == 7301) {
            getSharedPreferences("exfil_push", 0).edit().putBoolean("asked", true).apply();
            k_2 callback = this.permissionCallback;
            if (callback != null) {
                // The callback is cleared first so it runs at most once per request. Empty
                // grantResults, as from an interrupted request, counts as denial.
                this.permissionCallback = null;
                Integer firstResult = grantResults.length == 0 ? null : grantResults[0];
                // 0 is PERMISSION_GRANTED.
                if (firstResult != null && firstResult.intValue() == 0) {
                    requestFcmToken(callback);
                } else {
                    callback.c(null);
                }
            }
        }
    }
}
