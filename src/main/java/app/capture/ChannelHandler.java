package app.capture;

import android.content.Context;
import android.os.Build;

import channel.MfaRequestFactory;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import fun.exfil.app.MainActivity;

import handlers.ActivityTask;
import handlers.ApiClient;
import handlers.ListenerAdapter;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import jobs.Dispatch;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import listeners.FailureListener;

import results.ValueCallback2;

import runtime.Holder;

/** Answers method calls from Dart; the kind it is made with picks which set of calls it knows.
 *  A call it doesn't know is answered as not implemented. */
public final class ChannelHandler implements MethodChannel.MethodCallHandler {
    /**
     * Selects the call set: 0 serves the pending link and install referrer, 1 serves
     * notifications, 2 serves build, chip and update info, and any other value serves the video
     * calls.
     */
    public final int kind;
    public final MainActivity activity;

    public ChannelHandler(MainActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
    }

    /**
     * Each branch answers the result once, either directly or by handing it to a listener or
     * runnable, and then returns. Unknown names get notImplemented.
     */
    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
            String method = call.method;
            switch (this.kind) {
                case 0:
                    // The pending link is handed out once: it is cleared after being sent, so a
                    // second takeInitial answers null.
                    if (method.equals("takeInitial")) {
                        result.success(this.activity.pendingUrl);
                        this.activity.pendingUrl = null;
                        return;
                    } else if (method.equals("installReferrer")) {
                        final MainActivity activity = this.activity;
                        // A new referrer client is built for each call; the Holder is shared
                        // between the connection listener and the failure runnable.
                        final InstallReferrerClient client = InstallReferrerClient.newBuilder(activity).build();
                        final Holder holder = new Holder();
                        try {
                            client.startConnection(new ApiClient(client, activity, holder, result, 11, false));
                            return;
                        } catch (Exception e) {
                            // If startConnection throws, the same holder, result and client go to
                            // a runnable on the UI thread instead of the listener.
                            activity.runOnUiThread(new MfaRequestFactory(holder, activity, result, null, client));
                            return;
                        }
                    } else {
                        result.notImplemented();
                        return;
                    }
                case 1:
                    switch (method) {
                        case "watching": {
                            Set<String> kinds = PushSupport.kinds;
                            Object watched = call.arguments;
                            // Any argument that is not a String, including null, clears the watch
                            // target rather than keeping the old one.
                            PushSupport.watchTarget = watched instanceof String ? (String) watched : null;
                            result.success(null);
                            return;
                        }
                        case "status":
                            result.success(this.activity.notificationPermissionState());
                            return;
                        case "takeOpened":
                            // Like takeInitial, the opened payload is read once and then cleared.
                            result.success(this.activity.pendingPayload);
                            this.activity.pendingPayload = null;
                            return;
                        case "register": {
                            MainActivity activity = this.activity;
                            String state = activity.notificationPermissionState();
                            // Granted goes straight to token retrieval and denied answers null
                            // without prompting. Any other state asks the user.
                            if (state.equals("granted")) {
                                activity.requestFcmToken(result);
                                return;
                            } else if (state.equals("denied")) {
                                result.success(null);
                                return;
                            } else {
                                // Only one permission request is tracked at a time, so a
                                // still-waiting earlier caller is answered with null before being
                                // replaced; otherwise its Dart future would never complete.
                                MethodChannel.Result pending = activity.permissionCallback;
                                if (pending != null) {
                                    pending.success(null);
                                }
                                activity.permissionCallback = result;
                                // Android returns the request code 7301 with the permission
                                // result, so the matching callback can be told apart.
                                activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 7301);
                                return;
                            }
                        }
                        case "environment":
                            result.success("production");
                            return;
                        default:
                            result.notImplemented();
                            return;
                    }
                case 2: {
                    Context context = this.activity;
                    // The switch on hashCode only narrows the choice. Each case still checks
                    // equals, because another name with the same hash must fall through to
                    // notImplemented.
                    switch (method.hashCode()) {
                        case 94094958:
                            if (method.equals("build")) {
                                Object versionCode;
                                try {
                                    // Any throwable from the lookup is wrapped as a
                                    // Result.Failure, so the call never fails toward Dart.
                                    versionCode = context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                                } catch (Throwable th) {
                                    versionCode = ResultKt.createFailure(th);
                                }
                                // A failure is sent as null; otherwise the version code is sent as
                                // a Long.
                                result.success(versionCode instanceof Result.Failure ? null : versionCode);
                                return;
                            }
                            result.notImplemented();
                            return;
                        case 3052620:
                            if (method.equals("chip")) {
                                // Answers a two-key map. The SoC model exists only from API 31
                                // (S), so older devices get soc as null while board is always
                                // filled.
                                result.success(MapsKt.mapOf(new Pair("board", Build.BOARD), new Pair("soc", Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.SOC_MODEL : null)));
                                return;
                            }
                            result.notImplemented();
                            return;
                        case -838846263:
                            if (method.equals("update")) {
                                try {
                                    // Both listeners run on the main thread, so the result is
                                    // answered there. If creating the manager or task throws, Dart
                                    // simply gets null.
                                    Task<AppUpdateInfo> task = AppUpdateManagerFactory.create(context).getAppUpdateInfo();
                                    ValueCallback2 valueCallback2 = new ValueCallback2(8, result);
                                    ListenerAdapter onSuccess = new ListenerAdapter(8, valueCallback2);
                                    Executor executor = TaskExecutors.MAIN_THREAD;
                                    task.addOnSuccessListener(executor, onSuccess);
                                    task.addOnFailureListener(executor, new FailureListener(result, 2));
                                    return;
                                } catch (Exception e) {
                                    result.success(null);
                                    return;
                                }
                            }
                            result.notImplemented();
                            return;
                        default:
                            result.notImplemented();
                            return;
                    }
                }
                default: {
                    MainActivity activity = this.activity;
                    // The arguments are cast to a map without checks; a null map is allowed and
                    // every lookup below then yields null.
                    Map<String, Object> arguments = (Map) call.arguments;
                    Executor executor = activity.executor;
                    // Width and height default to 0 when missing or not numeric. A Dart double
                    // such as 720.9 becomes 720 through intValue.
                    Object widthArg = arguments != null ? arguments.get("width") : null;
                    Number widthNumber = widthArg instanceof Number ? (Number) widthArg : null;
                    int width = widthNumber != null ? widthNumber.intValue() : 0;
                    Object heightArg = arguments != null ? arguments.get("height") : null;
                    Number heightNumber = heightArg instanceof Number ? (Number) heightArg : null;
                    int height = heightNumber != null ? heightNumber.intValue() : 0;
                    switch (method) {
                        case "begin": {
                            // A name that is missing or not a String falls back to the default
                            // file name.
                            Object nameArg = arguments != null ? arguments.get("name") : null;
                            String path = nameArg instanceof String ? (String) nameArg : null;
                            if (path == null) {
                                path = "exfil-card.mp4";
                            }
                            // Only the last part of the name is used, inside the cache folder
                            String name = new File(path).getName();
                            Object fpsArg = arguments != null ? arguments.get("fps") : null;
                            // A missing or non-numeric fps makes the recorder use 30 frames per
                            // second.
                            Number fps = fpsArg instanceof Number ? (Number) fpsArg : null;
                            // Recording starts on the activity's executor, not the platform
                            // thread. The result goes with the task, so Dart waits until the
                            // starter answers.
                            executor.execute(new RecordingStarter(activity, new File(activity.getCacheDir(), name), width, height, fps != null ? fps.intValue() : 30, result));
                            return;
                        }
                        case "cancel":
                            // Cancel is queued on the same executor as the other video calls, so
                            // it runs after work already queued.
                            executor.execute(new Dispatch(activity, 11, result));
                            return;
                        case "end":
                            // End receives the whole arguments map, unlike the other calls, which
                            // read single keys here.
                            executor.execute(new ActivityTask(activity, arguments, result, 1));
                            return;
                        case "supported":
                            // The encoder support check uses the parsed width and height, which
                            // are 0 if Dart sent none.
                            executor.execute(new EncoderSupportCheck(width, height, activity, result));
                            return;
                        case "frame": {
                            Object rgbaArg = arguments != null ? arguments.get("rgba") : null;
                            byte[] rgba = rgbaArg instanceof byte[] ? (byte[]) rgbaArg : null;
                            // A frame without a byte array under "rgba" is rejected at once with
                            // the code "video" and is never queued.
                            if (rgba == null) {
                                result.error("video", "no frame", null);
                                return;
                            }
                            // Arguments must be non-null here because rgba was read from it, so no
                            // null check is needed.
                            Object countArg = arguments.get("count");
                            Number count = countArg instanceof Number ? (Number) countArg : null;
                            // Count defaults to 1 when missing or not numeric. The frame bytes and
                            // count are passed together to the queued task.
                            executor.execute(new TaskRunnable(activity, rgba, count != null ? count.intValue() : 1, result, 0));
                            return;
                        }
                        default:
                            result.notImplemented();
                            return;
                    }
                }
            }
    }
}
