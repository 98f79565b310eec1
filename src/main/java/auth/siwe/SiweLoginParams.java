package auth.siwe;

import app.rpc.WalletClientType;

/**
 * The parameters required to login to the user
 * @param signature the signature of the message
 * @param message the plain text string which is signed by user's wallet
 * @param chainId the chain id which user's wallet is connected to
 * @param walletAddress the wallet address which is used to sign message
 * @param connectorType the type of connector the wallet is using
 * @param walletClientType the type of wallet used in client app
 */
public final class SiweLoginParams {
    public final String message;
    public final String signature;
    public final String chainId;
    public final String walletAddress;
    public final WalletClientType walletClientType;
    public final String connectorType;

    /**
     * message, chainId and walletAddress are dereferenced directly in equals or hashCode, so they
     * must be non-null. walletClientType and connectorType may be null.
     */
    public SiweLoginParams(String message, String signature, String chainId, String walletAddress,
            WalletClientType walletClientType, String connectorType) {
        this.message = message;
        this.signature = signature;
        this.chainId = chainId;
        this.walletAddress = walletAddress;
        this.walletClientType = walletClientType;
        this.connectorType = connectorType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SiweLoginParams) {
                SiweLoginParams other = (SiweLoginParams) o;
                // walletClientType is compared by reference with ==. The other five fields are
                // compared by value.
                if (kotlin.jvm.internal.Intrinsics.areEqual(message, other.message) && kotlin.jvm.internal.Intrinsics.areEqual(signature, other.signature)
                        && chainId.equals(other.chainId) && walletAddress.equals(other.walletAddress)
                        && walletClientType == other.walletClientType
                        && kotlin.jvm.internal.Intrinsics.areEqual(connectorType, other.connectorType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int partial = format.ObjectFormatter.hashCombine(format.ObjectFormatter.hashCombine(format.ObjectFormatter.hashCombine(message.hashCode() * 31, 31, signature), 31, chainId), 31, walletAddress);
        WalletClientType walletClientType = this.walletClientType;
        // A null walletClientType or connectorType adds 0. With both null, the hash is the
        // four-string part multiplied by 31.
        int combined = (partial + (walletClientType == null ? 0 : walletClientType.hashCode())) * 31;
        String connectorType = this.connectorType;
        return combined + (connectorType != null ? connectorType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output includes the full message and signature strings.
        StringBuilder builder = format.ObjectFormatter.builderOf("SiweLoginParams(message=", message, ", signature=", signature, ", chainId=");
        format.ObjectFormatter.appendAll(builder, chainId, ", walletAddress=", walletAddress, ", walletClientType=");
        return builder.append(walletClientType).append(", connectorType=").append(connectorType).append(")").toString();
    }
}
