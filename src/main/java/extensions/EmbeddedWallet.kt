package extensions

import auth.session.Account
import auth.session.WalletAccount

/** The user's primary embedded wallet: the first created (HD index 0), not imported, wallet. */
val List<Account>.embeddedWallet: WalletAccount?
    get() = filterIsInstance<WalletAccount>().firstOrNull { it.hdWalletIndex == 0 && !it.isImported }
