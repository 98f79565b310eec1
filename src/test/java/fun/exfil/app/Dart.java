package fun.exfil.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.util.Range;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

/** Plays the Dart side for tests and the example: starts MainActivity as Android does and calls its channels. */
final class Dart {
    static final String LINKS = "fun.exfil.app/links";
    static final String PUSH = "fun.exfil.app/push";
    static final String DEVICE = "fun.exfil.app/device";
    static final String VIDEO = "fun.exfil.app/video";

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final DartExecutor dart;

    Dart(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    /** Calls a method as Dart does and waits (up to five seconds) for the answer, which may come from another thread. */
    DartExecutor.Reply call(String channel, String method, Object arguments) {
        return await(dart.call(channel, method, arguments));
    }

    static DartExecutor.Reply await(DartExecutor.Reply reply) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!reply.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return reply;
    }

    /** Gives Robolectric's codec host an H.264 encoder that passes frames through, as a phone's encoder would take them. */
    static void installEncoder(int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setIsEncoder(true).setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build();
        // The builder leaves the bitrate range at 64 kbit/s; a phone's H.264 encoder takes far more.
        ReflectionHelpers.setField(caps.getVideoCapabilities(), "mBitrateRange", Range.create(1, 100_000_000));
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.encoder").setIsEncoder(true)
                .setCapabilities(caps).build());
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(width * height * 3 / 2, width * height * 3 / 2, (in, out) -> out.put(in)));
    }

    /** Robolectric's codec has no input images; this one lays the three planes of an I420 frame over the input buffer. */
    @Implements(MediaCodec.class)
    public static class ImageCodec extends ShadowMediaCodec {
        @Implementation
        protected Image getImage(boolean input, int index) {
            MediaFormat format = getInputFormat();
            int width = format.getInteger(MediaFormat.KEY_WIDTH);
            int height = format.getInteger(MediaFormat.KEY_HEIGHT);
            ByteBuffer buffer = getBuffer(true, index);
            return new Image() {
                final Plane[] planes = {plane(buffer, 0, width), plane(buffer, width * height, width / 2),
                        plane(buffer, width * height * 5 / 4, width / 2)};

                @Override public int getFormat() { return 35; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                @Override public long getTimestamp() { return 0; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public Plane[] getPlanes() { return planes; }
                @Override public void close() { }
            };
        }

        private static Image.Plane plane(ByteBuffer buffer, int offset, int rowStride) {
            ByteBuffer slice = ((ByteBuffer) buffer.duplicate().position(offset)).slice();
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return slice; }
            };
        }
    }
}
