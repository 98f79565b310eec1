package app.rpc

/**
 * The wallet app a user signs in with (SiweLoginParams / WalletLoginMetadata), sent to the API as the
 * account's wallet_client_type. Only the constants used so far.
 */
enum class WalletClientType(val value: String) {
    MetaMask("metamask"),
    Phantom("phantom"),
}
