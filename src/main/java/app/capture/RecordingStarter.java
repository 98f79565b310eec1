/*
 * Replaces MainActivity.fileChannel when run on an executor. Any earlier recorder is torn down and
 * its file deleted without going through finish. A VideoRecorder is then built for the new file,
 * size and frame rate. The outcome is posted through Dispatch on the UI thread: kind 13 with null
 * once the recorder exists, or kind 12 with the throwable if building it fails.
 */
package app.capture;

import android.media.MediaCodec;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

import jobs.Dispatch;

/** Drops any recording in progress and its file, then starts a new one. */
public final class RecordingStarter implements Runnable {
    public final MainActivity activity;
    public final File file;
    public final int width;
    public final int height;
    public final int fps;
    public final MethodChannel.Result callback;

    public RecordingStarter(MainActivity activity, File file, int width, int height, int fps, MethodChannel.Result callback) {
        this.activity = activity;
        this.file = file;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        File file = this.file;
        int width = this.width;
        int height = this.height;
        int fps = this.fps;
        MethodChannel.Result callback = this.callback;
        MainActivity activity = this.activity;
        VideoRecorder previous = activity.fileChannel;
        if (previous != null) {
            try {
                MediaCodec encoder = previous.encoder;
                // Stop errors are ignored on their own so that release still runs, and any failure
                // while releasing is swallowed as well, so teardown can't block the new recording.
                try {
                    encoder.stop();
                } catch (Throwable ignored) {
                }
                encoder.release();
                previous.muxer.release();
            } catch (Throwable ignored) {
            }
            // The old output is deleted whatever happened above.
            previous.outputFile.delete();
        }
        // fileChannel is cleared before building, so if the constructor throws it stays null and
        // later frame calls get the not-begun error instead of reaching a released encoder.
        activity.fileChannel = null;
        try {
            activity.fileChannel = new VideoRecorder(file, width, height, fps);
            activity.runOnUiThread(new Dispatch(callback, 13, null));
        } catch (Throwable th) {
            activity.runOnUiThread(new Dispatch(callback, 12, th));
        }
    }
}
