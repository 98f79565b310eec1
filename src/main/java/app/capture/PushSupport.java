/*
 * Holds the push state and helpers other classes use: the set of known push kinds, the volatile
 * watch target that ChannelHandler writes, notification channel setup, and the conversion of push
 * extras into plain maps. bundleToOrder reads string extras, and it relies on unwrapJson to turn
 * the nested trade JSON into Java maps and lists.
 */
package app.capture;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.os.Bundle;

import fun.exfil.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The pieces of push the rest of the app can see too. */
public abstract class PushSupport {
    /** The push kinds the app knows. */
    public static final Set<String> kinds =
            ArraysKt.toSet(new String[] {"extract", "tagalong", "top10", "top10check", "liquidity", "bot",
                    "perp"});

    /** What Dart last said it is watching, or null. */
    public static volatile String watchTarget = null;

    /**
     * Registers two channels, one of high importance and one quiet channel of low importance,
     * named from string resources. Android keeps an existing channel with the same id and only
     * updates its name, so repeated calls do not add channels.
     */
    public static void createNotificationChannels(ContextWrapper context) {
        NotificationManager notifications =
                (NotificationManager) context.getSystemService(NotificationManager.class);
        notifications.createNotificationChannel(new NotificationChannel("exfil_alerts",
                context.getString(R.string.push_channel), NotificationManager.IMPORTANCE_HIGH));
        notifications.createNotificationChannel(new NotificationChannel("exfil_alerts_quiet",
                context.getString(R.string.push_channel_quiet), NotificationManager.IMPORTANCE_LOW));
    }

    /** Turns JSON objects into maps and arrays into lists, all the way down, and JSONObject.NULL into null. */
    public static Object unwrapJson(Object value) throws JSONException {
        // Objects become LinkedHashMaps in the order keys() returns, with each value converted
        // recursively. For example, {"a":[1,null]} gives a map from a to the list [1, null].
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            Sequence<String> sequence = SequencesKt.asSequence(keys);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                map.put(key, unwrapJson(object.get(key)));
            }
            return map;
        } else if (!(value instanceof JSONArray)) {
            // Any other value, such as a string or a number, passes through unchanged; only
            // JSONObject.NULL becomes null.
            return Intrinsics.areEqual(value, JSONObject.NULL) ? null : value;
        } else {
            JSONArray array = (JSONArray) value;
            int length = array.length();
            // Arrays become ArrayLists sized to the array's length, with their elements converted
            // in order.
            ArrayList list = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                list.add(unwrapJson(array.get(i)));
            }
            return list;
        }
    }

    /** Reads a push's extras into a read-only map, or null when they carry no mint. */
    public static Map<String, Object> bundleToOrder(Bundle extras) {
        // With no extras or no mint string there is nothing to act on, and the caller gets null.
        if (extras == null) {
            return null;
        }
        String mint = extras.getString("mint");
        if (mint == null) {
            return null;
        }
        // mint is always in the result, while kind, take and trade are added only when present as
        // strings.
        Map<String, Object> order = new LinkedHashMap<>(8);
        order.put("mint", mint);
        String kind = extras.getString("kind");
        if (kind != null) {
            order.put("kind", kind);
        }
        String take = extras.getString("take");
        if (take != null) {
            order.put("take", take);
        }
        String trade = extras.getString("trade");
        if (trade != null) {
            Object result;
            // trade must parse as a JSON object. A malformed or non-object string is caught and
            // left out, so one bad field doesn't drop the whole push.
            try {
                result = unwrapJson(new JSONObject(trade));
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // Only the outer map is sealed; the maps and lists nested in trade by unwrapJson stay
            // mutable.
            Object unwrapped = result instanceof Result.Failure ? null : result;
            if (unwrapped != null) {
                order.put("trade", unwrapped);
            }
        }
        // Seal the map; an empty one gives way to the shared empty instance
        return order.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(order);
    }
}
