package response

import app.rpc.ChainType
import auth.session.Account
import auth.session.EmbeddedEthereumWalletAccount
import auth.session.EmbeddedSolanaWalletAccount
import auth.session.ExternalWalletAccount
import java.util.Locale

/**
 * A wire "wallet" account as the session's account: the SDK's own embedded wallet (wallet client
 * "lanvira", connector "embedded"; dropped without a wallet_index) or a wallet from outside (SIWE/SIWS),
 * whose chain type is read case-insensitively and defaults to Ethereum.
 */
fun walletAccountOf(account: app.auth.WalletAccount): Account? {
    if (account.walletClientType == "lanvira" && account.connectorType == "embedded") {
        val index = account.hdWalletIndex ?: return null
        return if (account.chainType == "solana") {
            EmbeddedSolanaWalletAccount(index, account.id, account.address, account.chainId, account.recoveryMethod, account.imported ?: false)
        } else {
            EmbeddedEthereumWalletAccount(account.id, account.address, account.chainId, account.recoveryMethod, index, account.imported ?: false, account.firstVerifiedAt, account.latestVerifiedAt)
        }
    }
    val chainType = if (account.chainType?.lowercase(Locale.ROOT) == "solana") ChainType.Solana else ChainType.Ethereum
    return ExternalWalletAccount(account.address, chainType, account.chainId, account.walletClientType, account.connectorType, account.firstVerifiedAt, account.latestVerifiedAt)
}
