/*
 * Passes a failed Play services task to the waiting Flutter result. The exception's message
 * becomes the error message, and no details are sent.
 */
package listeners;

import com.google.android.gms.tasks.OnFailureListener;

import io.flutter.plugin.common.MethodChannel;

/** Answers a failed update check as an "update" error. */
public final class FailureListener implements OnFailureListener {
    public final MethodChannel.Result result;
    public final int kind;

    public FailureListener(MethodChannel.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // A message-less exception gives a null error message.
        this.result.error("update", e.getMessage(), null);
    }
}
