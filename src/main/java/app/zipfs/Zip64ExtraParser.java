/*
 * Handles one extra field of a zip entry header, called with the field's header id and data size.
 * It writes what it reads into Ref cells shared with the code that built it. Id 1 is the zip64
 * record, which supplies 64-bit sizes and the header offset. Id 10 is the NTFS record, whose
 * timestamps reach the mtime, atime and ctime cells through NtfsParser. Any other id returns
 * without reading bytes, and malformed fields throw IOException unchecked.
 */
package app.zipfs;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

public final class Zip64ExtraParser extends Lambda implements Function2 {
    /**
     * Becomes true once a zip64 field has been seen; since it lives outside this call, a second
     * zip64 field in the same entry is rejected.
     */
    public final Ref.BooleanRef state;
    /**
     * Smallest accepted zip64 data size, given by the constructor's caller and checked before any
     * bytes are read.
     */
    public final long minExtraLength;
    public final Ref.LongRef uncompressedSize;
    public final BufferedSource source;
    public final Ref.LongRef compressedSize;
    public final Ref.LongRef localHeaderOffset;
    public final Ref.ObjectRef mtime;
    public final Ref.ObjectRef atime;
    public final Ref.ObjectRef ctime;

    public Zip64ExtraParser(Ref.BooleanRef state, long minExtraLength, Ref.LongRef uncompressedSize, BufferedSource source, Ref.LongRef compressedSize, Ref.LongRef localHeaderOffset, Ref.ObjectRef mtime, Ref.ObjectRef atime, Ref.ObjectRef ctime) {
        super(2);
        this.state = state;
        this.minExtraLength = minExtraLength;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
        this.mtime = mtime;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the header id, the second the field's data length in bytes.
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        BufferedSource source = this.source;
        if (intValue != 1) {
            if (intValue == 10) {
                if (longValue < 4) {
                    badZip("bad zip: NTFS extra too short");
                    return null;
                }
                // The NTFS field opens with four reserved bytes, skipped here, so parse receives
                // the remaining longValue - 4 bytes.
                skip(source, 4L);
                final Ref.ObjectRef authHolder = this.atime;
                final Ref.ObjectRef authHolder2 = this.ctime;
                Ref.ObjectRef authHolder3 = this.mtime;
                AuthManagerFactory.parse(source, (int) (longValue - 4), new NtfsParser(authHolder3, source, authHolder, authHolder2));
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        Ref.BooleanRef zipState = this.state;
        if (zipState.element) {
            badZip("bad zip: zip64 extra repeated");
            return null;
        }
        // The flag is set before the length check, so even a rejected field counts as seen.
        zipState.element = true;
        if (longValue < this.minExtraLength) {
            badZip("bad zip: zip64 extra too short");
            return null;
        }
        // 0xFFFFFFFF marks a size or offset that is stored in the zip64 extra field
        Ref.LongRef longRef = this.uncompressedSize;
        long size = longRef.element;
        // Values are read in this order and only for sentinel entries. With uncompressed
        // 0xFFFFFFFF, compressed 100 and offset 0xFFFFFFFF, the first eight-byte value becomes the
        // uncompressed size and the second the offset.
        longRef.element = size == 4294967295L ? readLongLe(source) : size;
        Ref.LongRef longRef2 = this.compressedSize;
        long size2 = longRef2.element;
        longRef2.element = size2 == 4294967295L ? readLongLe(source) : size2;
        Ref.LongRef longRef3 = this.localHeaderOffset;
        longRef3.element = longRef3.element == 4294967295L ? readLongLe(source) : longRef3.element;
        return Unit.INSTANCE;
    }

    // BufferedSource reads declare IOException, which Function2.invoke cannot; it passes through
    // unchanged
    private static long readLongLe(BufferedSource source) {
        try {
            return source.readLongLe();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private static void skip(BufferedSource source, long byteCount) {
        try {
            source.skip(byteCount);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private static void badZip(String message) {
        throw sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
