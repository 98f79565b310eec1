/*
 * Connection state that carries only a wallet address. Two instances are equal exactly when their
 * addresses are equal, the hash is the address hash, and toString goes through ObjectFormatter.
 */
package app.wallet;

import format.ObjectFormatter;

public final class Connected implements ConnectState {
    public final String walletAddress;

    public Connected(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Connected) && kotlin.jvm.internal.Intrinsics.areEqual(this.walletAddress, ((Connected) obj).walletAddress);
    }

    @Override
    public final int hashCode() {
        return this.walletAddress.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectFormatter.format("Connected(walletAddress=", this.walletAddress, ")");
    }
}
