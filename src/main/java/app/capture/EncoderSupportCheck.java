/*
 * Asks the platform codec list for an H.264 encoder that accepts the same format VideoRecorder
 * configures, with the frame rate fixed at 30. It reports a Boolean back through Dispatch on the
 * UI thread and runs on whichever thread executes it, which is activity.executor when
 * ChannelHandler posts it.
 */
package app.capture;

import android.media.MediaCodecList;
import android.media.MediaFormat;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import jobs.Dispatch;

import kotlin.Result;
import kotlin.ResultKt;

/** Checks whether this phone has an H.264 encoder for this size and format,
 *  and answers on the UI thread. */
public final class EncoderSupportCheck implements Runnable {
    public final int width;
    public final int height;
    public final MainActivity activity;
    public final MethodChannel.Result callback;

    public EncoderSupportCheck(int width, int height, MainActivity activity, MethodChannel.Result callback) {
        this.width = width;
        this.height = height;
        this.activity = activity;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean supported;
        int width = this.width;
        int height = this.height;
        int flags = MainActivity.DEFAULT_FLAGS;
        Object obj = null;
        try {
            // The format keys and values mirror VideoRecorder's constructor, but that constructor
            // also rejects odd or non-positive sizes, which this check does not.
            MediaCodecList mediaCodecList = new MediaCodecList(0);
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
            format.setInteger("color-format", 2135033992);
            format.setInteger("bitrate", 8000000);
            format.setInteger("frame-rate", 30);
            format.setInteger("i-frame-interval", 1);
            format.setInteger("color-standard", 1);
            format.setInteger("color-range", 2);
            format.setInteger("color-transfer", 3);
            obj = mediaCodecList.findEncoderForFormat(format);
        } catch (Throwable th) {
            // Any throwable from building the list or the format counts as unsupported instead of
            // reaching the caller.
            obj = ResultKt.createFailure(th);
        }
        if (obj instanceof Result.Failure) {
            supported = false;
        } else if (obj == null) {
            supported = false;
        } else {
            supported = true;
        }
        // Every path ends here: Dispatch kind 13 is given the callback and the Boolean and is run
        // on the UI thread.
        this.activity.runOnUiThread(new Dispatch(this.callback, 13, Boolean.valueOf(supported)));
    }
}
