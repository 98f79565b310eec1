package auth.siwe;

/**
 * The parameters required to generate siwe message
 * @param appDomain the domain of the app
 * @param appUri the uri of the app
 * @param chainId the chain id which user's wallet is connected to
 * @param walletAddress the wallet address which is used to sign message
 */
public final class SiweMessageParams {
    public final String appDomain;
    public final String appUri;
    public final String chainId;
    public final String walletAddress;

    /**
     * All four strings are dereferenced in equals and hashCode, so none may be null once an
     * instance is compared or hashed.
     */
    public SiweMessageParams(String appDomain, String appUri, String chainId, String walletAddress) {
        this.appDomain = appDomain;
        this.appUri = appUri;
        this.chainId = chainId;
        this.walletAddress = walletAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SiweMessageParams) {
                SiweMessageParams other = (SiweMessageParams) o;
                // Equality covers all four fields. The same wallet and app on a different chainId
                // gives an unequal instance.
                if (appDomain.equals(other.appDomain) && appUri.equals(other.appUri)
                        && chainId.equals(other.chainId) && walletAddress.equals(other.walletAddress)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int partial = format.ObjectFormatter.hashCombine(format.ObjectFormatter.hashCombine(appDomain.hashCode() * 31, 31, appUri), 31, chainId);
        return walletAddress.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.finishPair(format.ObjectFormatter.builderOf("SiweMessageParams(appDomain=", appDomain, ", appUri=", appUri, ", chainId="), chainId,
                ", walletAddress=", walletAddress, ")");
    }
}
