package app.wallet;

import app.util.Strings;

public final class Connected implements AuthComponent {
    public final String walletAddress;

    public Connected(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut; equality rests on walletAddress alone.
        return (obj instanceof Connected) && fa.i_2.a(this.walletAddress, ((Connected) obj).walletAddress);
    }

    @Override
    public final int hashCode() {
        // Throws if walletAddress is null, which the constructor does not prevent.
        return this.walletAddress.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat3("Connected(walletAddress=", this.walletAddress, ")");
    }
}
