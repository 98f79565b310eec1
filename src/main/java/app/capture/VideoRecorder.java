/*
 * Turns RGBA frames into an MP4 file. Each frame is converted in software to three YUV planes and
 * copied into a MediaCodec input image, and the encoder's output is moved into a MediaMuxer. The
 * constructor validates the size, finds and starts an H.264 encoder and opens the muxer.
 * encodeFrame can then be called any number of times, and finish ends the stream and releases both
 * objects. drainEncoder runs after each queued input and while waiting for input, and it starts
 * the muxer when the encoder reports its output format.
 */
package app.capture;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Encodes RGBA frames into an H.264 MP4 file. */
public final class VideoRecorder {
    public final MediaCodec.BufferInfo bufferInfo;
    public final MediaCodec encoder;
    public final int fps;
    public final int height;
    public final File outputFile;
    public final MediaMuxer muxer;
    /**
     * Each chroma plane holds a quarter of the pixel count and is allocated once, then reused for
     * every frame.
     */
    public final byte[] uPlane;
    public final byte[] vPlane;
    public final int width;
    public final byte[] yPlane;
    /**
     * Counts the frames queued so far and drives every presentation time, including the one used
     * to end the stream.
     */
    public long frameCount;
    /**
     * Stays -1 until the muxer gets a track from the encoder's output format, and samples are
     * written only after that.
     */
    public int trackIndex;

    public VideoRecorder(File output, int width, int height, int fps) throws IOException {
        this.outputFile = output;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.trackIndex = -1;
        // For 1080x1920 this gives 2,073,600 luma bytes and 518,400 bytes for each chroma plane.
        int pixels = width * height;
        this.yPlane = new byte[pixels];
        int chromaSize = pixels / 4;
        this.uPlane = new byte[chromaSize];
        this.vPlane = new byte[chromaSize];
        // Even sizes are needed because chroma is kept at half width and half height, and fps must
        // be positive because every timestamp divides by it.
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0 || fps <= 0) {
            throw new IllegalArgumentException("size " + width + "x" + height + " at " + fps + " fps");
        }
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        format.setInteger("color-format", 2135033992);
        format.setInteger("bitrate", 8000000);
        format.setInteger("frame-rate", fps);
        format.setInteger("i-frame-interval", 1);
        format.setInteger("color-standard", 1);
        format.setInteger("color-range", 2);
        format.setInteger("color-transfer", 3);
        // Fails early if no encoder on this phone accepts this exact format.
        String codecName = new MediaCodecList(0).findEncoderForFormat(format);
        if (codecName == null) {
            throw new IllegalStateException(("no H.264 encoder for " + width + "x" + height).toString());
        }
        // Removes any stale file at the path before the encoder and muxer are set up.
        output.delete();
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        this.encoder = codec;
        try {
            codec.configure(format, null, null, 1);
            codec.start();
            this.muxer = new MediaMuxer(output.getPath(), 0);
        } catch (Exception e) {
            // If configure, start or opening the muxer fails, the codec is released before the
            // exception is passed on, so no encoder is left held.
            codec.release();
            throw e;
        }
    }

    /**
     * Copies a packed plane of width by height bytes into an image plane, following its row and
     * pixel strides. With pixel stride 2 and row stride 1088, pixel (row 1, column 3) lands at 6 +
     * 1088 = 1094. Padding bytes between rows are left untouched.
     */
    public static void copyPlane(Image.Plane plane, byte[] data, int width, int height) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < height; row++) {
            if (pixelStride == 1) {
                ((Buffer) buffer).position(row * rowStride);
                buffer.put(data, row * width, width);
            } else {
                for (int column = 0; column < width; column++) {
                    buffer.put((column * pixelStride) + (row * rowStride), data[(row * width) + column]);
                }
            }
        }
    }

    /** Converts one RGBA frame and queues it count times (at least once). */
    public final void encodeFrame(int count, byte[] rgba) {
        int width = this.width;
        int height = this.height;
        int pixels = width * height;
        // Exactly four bytes per pixel are required, so a 2x2 frame needs 16.
        if (rgba.length != pixels * 4) {
            throw new IllegalArgumentException(rgba.length + " bytes for " + width + "x" + height);
        }
        byte[] yPlane = this.yPlane;
        byte[] uPlane = this.uPlane;
        byte[] vPlane = this.vPlane;
        // RGBA to limited-range YUV 4:2:0; U and V come from every other pixel of every other row
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int index = row * width + column;
                int offset = index * 4;
                int red = rgba[offset] & 0xff;
                int green = rgba[offset + 1] & 0xff;
                int blue = rgba[offset + 2] & 0xff;
                // The weights are scaled by 256, with 128 added for rounding. White (255, 255,
                // 255) gives Y 235, U 127 and V 128, and black gives Y 16.
                yPlane[index] = (byte) ((blue * 16 + (green * 157 + red * 47) + 128 >> 8) + 16);
                if (row % 2 == 0 && column % 2 == 0) {
                    // Index into the chroma plane for the 2x2 block. With width 4, pixel (row 2,
                    // column 2) goes to 1 + 2 = 3.
                    int chroma = column / 2 + width / 2 * (row / 2);
                    uPlane[chroma] = (byte) ((blue * 112 + (red * -26 - green * 87) + 128 >> 8) + 128);
                    vPlane[chroma] = (byte) ((red * 112 - green * 102 - blue * 10 + 128 >> 8) + 128);
                }
            }
        }
        // The same converted frame is queued repeatedly, each time with its own timestamp, so
        // count 3 at 30 fps holds the image for 100 ms. Zero or a negative count still queues it
        // once.
        int repeats = Math.max(1, count);
        for (int n = 0; n < repeats; n++) {
            int inputIndex = dequeueInputIndex();
            Image inputImage = this.encoder.getInputImage(inputIndex);
            if (inputImage == null) {
                throw new IllegalStateException("no input image");
            }
            copyPlane(inputImage.getPlanes()[0], yPlane, width, height);
            // The chroma planes are copied at half width and half height, matching how they were
            // filled.
            copyPlane(inputImage.getPlanes()[1], uPlane, width / 2, height / 2);
            copyPlane(inputImage.getPlanes()[2], vPlane, width / 2, height / 2);
            // At 30 fps, frame 45 is stamped at 1,500,000 microseconds, whatever the real time
            // between calls.
            long presentationTimeUs = this.frameCount * 1000000L / this.fps;
            // The size is one and a half bytes per pixel, which is 3,110,400 for 1080x1920.
            this.encoder.queueInputBuffer(inputIndex, 0, pixels * 3 / 2, presentationTimeUs, 0);
            this.frameCount += 1L;
            // Draining without waiting after each frame keeps output moving, so input buffers come
            // free again.
            drainEncoder(false);
        }
    }

    /** Waits for a free input buffer, draining output between tries. */
    public final int dequeueInputIndex() {
        // Makes up to 500 tries of 10 ms each, about five seconds in all, before giving up with an
        // exception.
        for (int attempt = 0; attempt < 500; attempt++) {
            int inputIndex = this.encoder.dequeueInputBuffer(10000L);
            if (inputIndex >= 0) {
                return inputIndex;
            }
            // Drains output between tries so the encoder can hand input buffers back.
            drainEncoder(false);
        }
        throw new IllegalStateException("the encoder took no input");
    }

    /** Moves encoded output into the muxer; at the end of the stream waits up to five seconds for the last of it. */
    public final void drainEncoder(boolean endOfStream) {
        long deadline = System.nanoTime() + 5000000000L;
        while (true) {
            MediaCodec mediaCodec = this.encoder;
            // Mid-stream it never waits, while at the end of the stream each poll waits 10 ms
            // until the five-second deadline.
            long timeoutUs = endOfStream ? 10000L : 0L;
            int outputIndex = mediaCodec.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
            // -1 means no output was ready. Mid-stream that ends the drain; at the end of the
            // stream polling goes on until the deadline passes, and then it throws.
            if (outputIndex == -1) {
                if (endOfStream) {
                    if (System.nanoTime() > deadline) {
                        throw new IllegalStateException("the encoder never finished");
                    }
                } else {
                    break;
                }
            } else if (outputIndex == -2) {
                // The first format report adds the track and starts the muxer, which is what lets
                // samples be written.
                this.trackIndex = this.muxer.addTrack(this.encoder.getOutputFormat());
                this.muxer.start();
            } else if (outputIndex >= 0) {
                ByteBuffer outputBuffer = this.encoder.getOutputBuffer(outputIndex);
                if (outputBuffer != null) {
                    // Output carrying flag 2 is treated as empty, so it is released without being
                    // written as a sample.
                    if ((this.bufferInfo.flags & 2) != 0) {
                        this.bufferInfo.size = 0;
                    }
                    // Output that arrives before the track exists is dropped, and position and
                    // limit bound the buffer to this one sample.
                    if (this.bufferInfo.size > 0 && this.trackIndex >= 0) {
                        ((Buffer) outputBuffer).position(this.bufferInfo.offset);
                        ((Buffer) outputBuffer).limit(this.bufferInfo.offset + this.bufferInfo.size);
                        this.muxer.writeSampleData(this.trackIndex, outputBuffer, this.bufferInfo);
                    }
                    // Each buffer is returned to the encoder whether or not it was written.
                    this.encoder.releaseOutputBuffer(outputIndex, false);
                    // Flag 4 is the one finish queues with its empty input, so seeing it on output
                    // ends the drain.
                    if ((this.bufferInfo.flags & 4) != 0) {
                        return;
                    }
                } else {
                    throw new IllegalStateException("no output buffer");
                }
            }
        }
    }

    /**
     * Queues an empty input with flag 4 at the next timestamp, waits for all output, then stops
     * the muxer. The encoder and muxer are released on every path, so the recorder is spent after
     * this call.
     */
    public final void finish() {
        MediaCodec encoder = this.encoder;
        MediaMuxer muxer = this.muxer;
        try {
            this.encoder.queueInputBuffer(dequeueInputIndex(), 0, 0, (this.frameCount * 1000000L) / this.fps, 4);
            drainEncoder(true);
            // A stream with no format report has no track, so muxer.stop is skipped and an
            // exception is thrown, while the finally block still releases both.
            if (this.trackIndex < 0) {
                throw new IllegalStateException("no frames written");
            }
            muxer.stop();
        } finally {
            // Errors from stop are ignored so the releases below still run.
            try {
                encoder.stop();
            } catch (Throwable ignored) {
            }
            encoder.release();
            muxer.release();
        }
    }
}
