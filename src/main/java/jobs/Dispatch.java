package jobs;

import app.capture.VideoRecorder;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

/** The video channel's small jobs, picked by kind: 11 cancels the recording, 12 answers an error and
 *  13 answers a value. 12 and 13 run on the UI thread. */
public final class Dispatch implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public Dispatch(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 11: {
                // Releases the recorder in progress, if any, and deletes its file.
                MainActivity activity = (MainActivity) this.target;
                VideoRecorder recorder = activity.fileChannel;
                activity.fileChannel = null;
                if (recorder != null) {
                    try {
                        recorder.encoder.stop();
                    } catch (Throwable ignored) {
                    }
                    try {
                        recorder.encoder.release();
                        recorder.muxer.release();
                    } catch (Throwable ignored) {
                    }
                    recorder.outputFile.delete();
                }
                activity.runOnUiThread(new Dispatch(this.value, 13, null));
                return;
            }
            case 12: {
                Throwable error = (Throwable) this.value;
                ((MethodChannel.Result) this.target).error("video", String.valueOf(error.getMessage()), null);
                return;
            }
            default:
                ((MethodChannel.Result) this.target).success(this.value);
                return;
        }
    }
}
