/*
 * Handles one attribute of an NTFS extra field per invoke, in the (id, size) block shape that
 * AuthManagerFactory.parse calls. For attribute 1 it reads three little-endian longs into the
 * shared refs. It returns without reading for any other id, so the walker skips those bytes.
 */
package app.zipfs;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import okio.BufferedSource;

/**
 * Okio's block for the attributes of an NTFS extra field: attribute 1 (24 bytes) holds the
 * modified, accessed and created times as little-endian Windows file times, stored in the refs.
 */
public final class NtfsParser implements Function2<Integer, Long, Unit> {
    private final Ref.ObjectRef<Long> mtime;
    private final BufferedSource source;
    private final Ref.ObjectRef<Long> atime;
    private final Ref.ObjectRef<Long> ctime;

    public NtfsParser(Ref.ObjectRef mtime, BufferedSource source, Ref.ObjectRef atime, Ref.ObjectRef ctime) {
        this.mtime = mtime;
        this.source = source;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public Unit invoke(Integer attributeId, Long attributeSize) {
        if (attributeId == 1) {
            try {
                // A non-null mtime means attribute 1 was already read into these refs, so a repeat
                // fails.
                if (mtime.element != null) {
                    throw new IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                }
                // 24 bytes are exactly three 8-byte longs: mtime, atime and ctime in that order.
                if (attributeSize != 24L) {
                    throw new IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                }
                mtime.element = source.readLongLe();
                atime.element = source.readLongLe();
                ctime.element = source.readLongLe();
            } catch (IOException e) {
                // sneakyThrow rethrows the checked IOException unchanged, since invoke's signature
                // cannot declare it.
                throw NtfsParser.<RuntimeException>sneakyThrow(e);
            }
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
