package auth.siwe;

import mb.y0_2;

/**
 * fields for generating siwe message
 */
@ib.h_2
public final class GenerateSiweMessageResponse {
    public static final GenerateSiweMessageResponseCompanion Companion = new GenerateSiweMessageResponseCompanion();
    public final String nonce;
    public final String address;
    public final String expiresAt;

    /**
     * seenFields is the mask built by the serializer: 1 for nonce, 2 for address, 4 for expiresAt.
     * Any missing bit sends control to y0_2.j before any field is assigned.
     */
    public GenerateSiweMessageResponse(int seenFields, String nonce, String address, String expiresAt) {
        // all three fields are required
        if (7 != (seenFields & 7)) {
            y0_2.j(seenFields, 7, GenerateSiweMessageResponseSerializer.INSTANCE.c());
            throw null;
        }
        this.nonce = nonce;
        this.address = address;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenerateSiweMessageResponse)) {
            return false;
        }
        GenerateSiweMessageResponse other = (GenerateSiweMessageResponse) o;
        if (!fa.i_2.a(nonce, other.nonce)) {
            return false;
        }
        if (!fa.i_2.a(address, other.address)) {
            return false;
        }
        if (!fa.i_2.a(expiresAt, other.expiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // nonce and expiresAt are dereferenced directly, so hashing fails with a
        // NullPointerException if either is null.
        int partial = a3.f_2.e(nonce.hashCode() * 31, 31, address);
        return expiresAt.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return a3.f_2.m(a3.f_2.p("GenerateSiweMessageResponse(nonce=", nonce, ", address=", address, ", expiresAt="), expiresAt, ")");
    }
}
