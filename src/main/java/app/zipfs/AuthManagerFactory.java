package app.zipfs;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;

/**
 * Okio's extra-field walk of a zip entry header (ZipFiles.readExtra, private in Okio): each field is a
 * little-endian header id and data length, then the data; the block gets (id, length) and may read
 * part of the data, and whatever it leaves is skipped. A block that reads past its field fails.
 */
public final class AuthManagerFactory {
    private AuthManagerFactory() {
    }

    public static void parse(BufferedSource source, int extraSize, Function2<Integer, Long, ?> block) {
        try {
            long remaining = extraSize;
            while (remaining != 0L) {
                if (remaining < 4L) {
                    throw new IOException("bad zip: truncated header in extra field");
                }
                int headerId = source.readShortLe() & 0xffff;
                long dataSize = source.readShortLe() & 0xffffL;
                remaining -= 4L;
                if (remaining < dataSize) {
                    throw new IOException("bad zip: truncated value in extra field");
                }
                source.require(dataSize);
                long sizeBefore = source.getBuffer().size();
                block.invoke(headerId, dataSize);
                long fieldRemaining = dataSize + source.getBuffer().size() - sizeBefore;
                if (fieldRemaining < 0L) {
                    throw new IOException("unsupported zip: too many bytes processed for " + headerId);
                }
                if (fieldRemaining > 0L) {
                    source.getBuffer().skip(fieldRemaining);
                }
                remaining -= dataSize;
            }
        } catch (IOException e) {
            throw AuthManagerFactory.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
