package app.capture;

import android.media.MediaCodec;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import jobs.Dispatch;

/** One of two jobs, picked by kind: 0 feeds a frame to the recording, any other kind makes an upload attempt. */
public final class TaskRunnable implements Runnable {
    /**
     * The fields mean different things per kind. For 0 they are the activity, the RGBA bytes, the
     * repeat count and the callback. Otherwise they are the uploader, the target, the attempt
     * number and a completion runnable.
     */
    public final int kind;
    public final Object context;
    public final Object request;
    public final int defaultFlags;
    public final Object abort;

    public TaskRunnable(Object context, Object request, int defaultFlags, Object abort, int kind) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.defaultFlags = defaultFlags;
        this.abort = abort;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.context;
                byte[] rgba = (byte[]) this.request;
                int count = this.defaultFlags;
                MethodChannel.Result callback = (MethodChannel.Result) this.abort;
                VideoRecorder videoRecorder = activity.fileChannel;
                // A frame that arrives before begin, or after a failure cleared the recorder, is
                // answered with an error.
                if (videoRecorder == null) {
                    activity.runOnUiThread(new Dispatch(callback, 12, new IllegalStateException("not begun")));
                    return;
                }
                try {
                    videoRecorder.encodeFrame(count, rgba);
                    activity.runOnUiThread(new Dispatch(callback, 13, null));
                } catch (Throwable th) {
                    // The recording can't go on: tear the encoder down and drop its file
                    MediaCodec mediaCodec = videoRecorder.encoder;
                    try {
                        mediaCodec.stop();
                    } catch (Throwable ignored) {
                    }
                    try {
                        mediaCodec.release();
                        videoRecorder.muxer.release();
                    } catch (Throwable ignored) {
                    }
                    videoRecorder.outputFile.delete();
                    // The next frame then fails with "not begun" until begin is called again.
                    activity.fileChannel = null;
                    activity.runOnUiThread(new Dispatch(callback, 12, th));
                }
                return;
            }
            default:
                // The other kind of this merged class was a push library's upload job, not the app's.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
