package wallet;

import app.rpc.EntropyWalletDetails;
import auth.session.EmbeddedSolanaWalletAccount;
import auth.session.WalletAccount;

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

    /**
     * The page request parameters of a wallet: its entropy is the user's primary wallet of the same
     * chain (entropy id = that wallet's address, verified as an address of that chain).
     */
    public static WalletRequestParams entropyWalletDetails(WalletAccount wallet, WalletAccount primary) {
        String chainType = wallet instanceof EmbeddedSolanaWalletAccount ? "solana" : "ethereum";
        String verifier = chainType + "-address-verifier";
        return new WalletRequestParams(chainType, new EntropyWalletDetails(primary.getAddress(), verifier, wallet.getAddress()), wallet.getHdWalletIndex());
    }
}
