package fun.exfil.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import d5.s_2;
import d5.w_2;

import fa.i_2;

import java.util.Map;
import java.util.Set;

import l.e_2;

import app.capture.PushSupport;

import m6.c_2;

import r9.h_2;

/**
 * Posts a system notification for each message that carries a notification payload. Messages
 * without one return before any channel or notification work.
 */
public final class ExfilMessagingService extends FirebaseMessagingService {
    @Override
    public final void c(w_2 message) {
        Set set = PushSupport.kinds;
        c_2 existing = message.h;
        Bundle bundle = message.f;
        // The notification is built from the raw bundle once and cached in message.h.
        if (existing == null && s_2.k(bundle)) {
            message.h = new c_2(new s_2(0, bundle));
        }
        c_2 notification = message.h;
        if (notification == null) {
            return;
        }
        PushSupport.createNotificationChannels(this);
        String mint = (String) ((e_2) message.b()).get("mint");
        // alerts for the watched mint go to the quiet channel unless their kind or thread is excluded
        boolean quiet = mint != null && mint.equals(PushSupport.watchTarget) && !h_2.a0(PushSupport.kinds, ((e_2) message.b()).get("kind")) && !i_2.a(((e_2) message.b()).get("thread"), "exfil-limit");
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a MainActivity already on top gets the tap
        // through onNewIntent.
        Intent intent = new Intent(this, MainActivity.class).setFlags(536870912);
        intent.getClass();
        Map map = message.b();
        map.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) ((e_2) map).entrySet()) {
            // The whole data map rides along as String extras so a tap can be turned back into a
            // payload.
            intent.putExtra((String) entry.getKey(), (String) entry.getValue());
        }
        // Tag fallback order is the notification tag, google.message_id, message_id, then "alert".
        // The notify id is always 0, so an equal tag replaces the earlier notification.
        String tag = (String) notification.g_3;
        if (tag == null) {
            BaseBundle baseBundle = message.f;
            tag = baseBundle.getString("google.message_id");
            if (tag == null) {
                tag = baseBundle.getString("message_id");
            }
            if (tag == null) {
                tag = "alert";
            }
        }
        // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. The tag hash as request code keeps
        // pending intents of different tags apart.
        Notification built = new Notification.Builder(this, quiet ? "exfil_alerts_quiet" : "exfil_alerts").setSmallIcon(R.drawable.ic_stat_exfil).setColor(getColor(R.color.exfil_alert)).setContentTitle((String) notification.e).setContentText((String) notification.f).setStyle(new Notification.BigTextStyle().bigText((String) notification.f)).setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, tag.hashCode(), intent, 201326592)).build();
        built.getClass();
        Object systemService = getSystemService(NotificationManager.class);
        ((NotificationManager) systemService).notify(tag, 0, built);
    }
}
