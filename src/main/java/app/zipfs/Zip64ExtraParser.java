/*
 * Callback run once per extra field of a zip entry. It gets the field's header id and data length,
 * and reads the field's data from `source`. Header 1 (zip64 extended information) fills in sizes
 * and the offset that the fixed header held as 0xFFFFFFFF. Header 10 (NTFS) hands the timestamp
 * data to NtfsParser, which writes into the three time holders. The shared `state` flag records
 * that a zip64 field was seen.
 */
package app.zipfs;

import androidx.lifecycle.o_2;

import ea.p_2;

import ec.d0_2;

import fa.k_2;
import fa.r_2;
import fa.s_2;

import q9.v_2;

public final class Zip64ExtraParser extends k_2 implements p_2 {
    public final fa.p_2 state;
    /**
     * Smallest zip64 data length accepted. It is supplied by the caller, not worked out here.
     */
    public final long minExtraLength;
    public final r_2 uncompressedSize;
    public final d0_2 source;
    public final r_2 compressedSize;
    public final r_2 localHeaderOffset;
    public final s_2 mtime;
    public final s_2 atime;
    public final s_2 ctime;

    public Zip64ExtraParser(fa.p_2 state, long minExtraLength, r_2 uncompressedSize, d0_2 source, r_2 compressedSize, r_2 localHeaderOffset, s_2 mtime, s_2 atime, s_2 ctime) {
        // The 2 passed to the superclass matches the two arguments `g` receives.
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
    public final Object g(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        d0_2 source = this.source;
        // Any header id other than 1 or 10 takes the final return without reading from `source`.
        if (intValue != 1) {
            if (intValue == 10) {
                // A length under 4 can't hold the 4 bytes skipped below, so it is rejected through
                // `o_2.p`.
                if (longValue < 4) {
                    o_2.p("bad zip: NTFS extra too short");
                    return null;
                }
                source.skip(4L);
                final s_2 authHolder = this.atime;
                final s_2 authHolder2 = this.ctime;
                s_2 authHolder3 = this.mtime;
                // Only the bytes left after the skip are handed on. For example, a 36-byte NTFS
                // field leaves 32 bytes for NtfsParser.
                AuthManagerFactory.parse(source, (int) (longValue - 4), new NtfsParser(authHolder3, source, authHolder, authHolder2));
                return v_2.a;
            }
            return v_2.a;
        }
        fa.p_2 zipState = this.state;
        // The flag lives in the shared `state`, so it catches a second zip64 field within the same
        // entry's extra data.
        if (zipState.f) {
            o_2.p("bad zip: zip64 extra repeated");
            return null;
        }
        // The flag is set before the length check, so a short field still counts as seen.
        zipState.f = true;
        if (longValue < this.minExtraLength) {
            o_2.p("bad zip: zip64 extra too short");
            return null;
        }
        // 0xFFFFFFFF marks a size or offset that is stored in the zip64 extra field
        r_2 longRef = this.uncompressedSize;
        long size = longRef.f;
        // The values are read one after another from the data, so the checks must stay in this
        // order: uncompressed size, then compressed size, then offset. Only fields marked with the
        // sentinel use up eight bytes of data.
        longRef.f = size == 4294967295L ? source.d() : size;
        r_2 longRef2 = this.compressedSize;
        long size2 = longRef2.f;
        longRef2.f = size2 == 4294967295L ? source.d() : 0L;
        r_2 longRef3 = this.localHeaderOffset;
        longRef3.f = longRef3.f == 4294967295L ? source.d() : 0L;
        return v_2.a;
    }
}
