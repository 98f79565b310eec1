package channel;

import com.android.installreferrer.api.InstallReferrerClient;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import runtime.Holder;

/** Answers an install-referrer call once, on the UI thread, then ends the connection. */
public final class MfaRequestFactory implements Runnable {
    public final Holder holder;
    public final MainActivity activity;
    public final MethodChannel.Result result;
    public final Object value;
    public final InstallReferrerClient client;

    public MfaRequestFactory(Holder holder, MainActivity activity, MethodChannel.Result result, Object value, InstallReferrerClient client) {
        this.holder = holder;
        this.activity = activity;
        this.result = result;
        this.value = value;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A disconnect after the answer must not answer the same call again.
        if (this.holder.answered) {
            return;
        }
        this.holder.answered = true;
        this.result.success(this.value);
        try {
            this.client.endConnection();
        } catch (Exception ignored) {
        }
    }
}
