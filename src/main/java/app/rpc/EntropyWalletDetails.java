package app.rpc;

/**
 * The entropy id (and its verifier) of the user's primary embedded wallet, which the wallet page
 * needs to find the wallet's key material.
 */
public final class EntropyWalletDetails {
    public final String entropyId;
    public final String entropyIdVerifier;
    public final String address;

    public EntropyWalletDetails(String entropyId, String entropyIdVerifier, String address) {
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.address = address;
    }
}
