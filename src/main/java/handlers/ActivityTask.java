package handlers;

import app.capture.VideoRecorder;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import jobs.Dispatch;

/** Ends the recording: writes the rest of the video and answers the file's path on the UI thread. */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final Map<String, Object> arguments;
    public final MethodChannel.Result callback;
    public final int kind;

    public ActivityTask(MainActivity activity, Map<String, Object> arguments, MethodChannel.Result callback, int kind) {
        this.activity = activity;
        this.arguments = arguments;
        this.callback = callback;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity activity = this.activity;
        VideoRecorder recorder = activity.fileChannel;
        if (recorder == null) {
            activity.runOnUiThread(new Dispatch(this.callback, 12, new IllegalStateException("not begun")));
            return;
        }
        // finish releases the encoder and muxer whatever happens, so the recorder is done either way.
        activity.fileChannel = null;
        try {
            recorder.finish();
            activity.runOnUiThread(new Dispatch(this.callback, 13, recorder.outputFile.getPath()));
        } catch (Throwable th) {
            recorder.outputFile.delete();
            activity.runOnUiThread(new Dispatch(this.callback, 12, th));
        }
    }
}
