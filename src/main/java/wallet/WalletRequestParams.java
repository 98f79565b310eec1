package wallet;

import app.rpc.EntropyWalletDetails;

/** Which wallet a wallet-page request is for: chain type, entropy details and HD index. */
public final class WalletRequestParams {
    public final String chainType;
    public final EntropyWalletDetails entropyWalletDetails;
    public final int hdWalletIndex;

    public WalletRequestParams(String chainType, EntropyWalletDetails entropyWalletDetails, int hdWalletIndex) {
        this.chainType = chainType;
        this.entropyWalletDetails = entropyWalletDetails;
        this.hdWalletIndex = hdWalletIndex;
    }
}
