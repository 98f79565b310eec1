package app.wallet;

import ib.h_2;

@h_2
public final class ClearMfaRequestData {
    public static final ClearMfaRequestDataCompanion Companion = new ClearMfaRequestDataCompanion();
    public final String userId;

    /**
     * Stores userId without a null check. hashCode needs it to be non-null.
     */
    public ClearMfaRequestData(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearMfaRequestData)) {
            return false;
        }
        ClearMfaRequestData clearMfaRequestData = (ClearMfaRequestData) obj;
        if (!fa.i_2.a(this.userId, clearMfaRequestData.userId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.userId.hashCode();
    }

    public final String toString() {
        return a3.f_2.k("ClearMfaRequestData(userId=", this.userId, ")");
    }

    /**
     * Deserializing constructor. Bit 1 of mask (userId) must be set, or mb.y0_2.j is called and
     * construction stops.
     */
    public ClearMfaRequestData(String userId, int mask) {
        if (1 != (mask & 1)) {
            mb.y0_2.j(mask, 1, ClearMfaRequestDataSerializer.INSTANCE.c());
            throw null;
        }
        this.userId = userId;
    }
}
