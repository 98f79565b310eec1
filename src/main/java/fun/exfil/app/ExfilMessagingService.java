/*
 * Turns incoming push messages that carry a notification part into system notifications. The
 * message's data pairs become extras on an intent that opens MainActivity. Whether the message's
 * `mint` matches `PushSupport.watchTarget` picks the quiet or normal channel. The notification
 * tag, or the message id, keys both the posted notification and its PendingIntent.
 */
package fun.exfil.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.capture.PushSupport;

public final class ExfilMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Set set = PushSupport.kinds;
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) {
            // Data-only messages end here, and nothing is shown for them.
            return;
        }
        PushSupport.createNotificationChannels(this);
        String mint = message.getData().get("mint");
        // alerts for the watched mint go to the quiet channel unless their kind or thread is excluded
        boolean quiet = mint != null && mint.equals(PushSupport.watchTarget) && !CollectionsKt.contains(PushSupport.kinds, message.getData().get("kind")) && !Intrinsics.areEqual(message.getData().get("thread"), "exfil-limit");
        Intent intent = new Intent(this, MainActivity.class).setFlags(536870912);
        intent.getClass();
        Map<String, String> map = message.getData();
        map.getClass();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Every data pair rides along as a string extra. MainActivity turns these back into a
            // payload through `PushSupport.bundleToOrder`.
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        String tag = notification.getTag();
        if (tag == null) {
            // getMessageId gives google.message_id, else message_id.
            tag = message.getMessageId();
            if (tag == null) {
                tag = "alert";
            }
        }
        // Using the tag's hash code as the request code keeps alerts with different tags from
        // sharing one PendingIntent and its extras. The channels used here must already exist,
        // which is why `createNotificationChannels` runs first.
        Notification built = new Notification.Builder(this, quiet ? "exfil_alerts_quiet" : "exfil_alerts").setSmallIcon(R.drawable.ic_stat_exfil).setColor(getColor(R.color.exfil_alert)).setContentTitle(notification.getTitle()).setContentText(notification.getBody()).setStyle(new Notification.BigTextStyle().bigText(notification.getBody())).setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, tag.hashCode(), intent, 201326592)).build();
        built.getClass();
        Object systemService = getSystemService(NotificationManager.class);
        ((NotificationManager) systemService).notify(tag, 0, built);
    }
}
