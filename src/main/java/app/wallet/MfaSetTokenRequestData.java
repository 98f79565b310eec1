package app.wallet;

import ib.h_2;

@h_2
public final class MfaSetTokenRequestData {
    public static final MfaSetTokenRequestDataCompanion Companion = new MfaSetTokenRequestDataCompanion();
    public final String accessToken;
    public final String mfaToken;

    public MfaSetTokenRequestData(String accessToken, String mfaToken) {
        // Only accessToken is null-checked. mfaToken is stored as given.
        accessToken.getClass();
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MfaSetTokenRequestData)) {
                return false;
            }
            MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) object;
            if (!fa.i_2.a(this.accessToken, mfaSetTokenRequestData.accessToken)) {
                return false;
            }
            if (!fa.i_2.a(this.mfaToken, mfaSetTokenRequestData.mfaToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.accessToken.hashCode() * 31;
        // The accessToken hash times 31 plus the mfaToken hash.
        return this.mfaToken.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return a3.f_2.l("MfaSetTokenRequestData(accessToken=", this.accessToken, ", mfaToken=", this.mfaToken, ")");
    }

    /**
     * Deserializing constructor. Both low bits of i must be set (i & 3 == 3); otherwise mb.y0_2.j
     * is called and construction stops.
     */
    public MfaSetTokenRequestData(int i, String accessToken, String mfaToken) {
        if (3 != (i & 3)) {
            mb.y0_2.j(i, 3, MfaSetTokenRequestDataSerializer.INSTANCE.c());
            throw null;
        }
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }
}
