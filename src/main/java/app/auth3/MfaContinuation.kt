/*
 * Picks, by run, one action on the signed-in user: switching the MFA passkey setting, or creating
 * an Ethereum or Solana wallet. In every branch enabled is passed as the only argument. Each
 * branch reads the current user from the session component and reports USER_NOT_AUTHENTICATED when
 * there is none. Otherwise it calls the action and sends either the mapped result or an error
 * through AuthReporter.
 */
package app.auth3

import app.callback.AuthCallback
import app.holder.AuthHolder
import app.media.codec.AuthMapper
import app.report.AuthReporter

// run picks the action: 0 = MFA passkey, 1 = Ethereum wallet, anything else = Solana wallet
suspend fun MfaContinuation(run: Int, result: AuthCallback, enabled: Boolean) {
    when (run) {
        0 -> {
            try {
                // The user is read again in each branch. When it is null, the action is not called
                // at all.
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user != null) {
                    val f = user.getClient().mfaClient.setEnabled(enabled)
                    // AuthHolder.errorCode may give a more specific code for the failure. When it
                    // returns null, the branch default MFA_PASSKEY_ERROR is used instead. The
                    // catch below follows the same rule, so a thrown error with no mapped code is
                    // reported as MFA_PASSKEY_ERROR together with its message.
                    f.exceptionOrNull()?.let { AuthReporter.reportError(result, AuthHolder.errorCode(it) ?: "MFA_PASSKEY_ERROR", it.message, null) } ?: AuthReporter.reportSuccess(result, AuthMapper.userToMap(f.getOrThrow()))
                } else AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            } catch (e: Exception) { AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "MFA_PASSKEY_ERROR", e.message, null) }
        }
        1 -> {
            try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user != null) {
                    val f = user.createEthereumWallet(enabled)
                    // Both wallet branches fall back to WALLET_CREATION_ERROR. They differ only in
                    // the creation call and in the AuthMapper function applied to the new wallet.
                    f.exceptionOrNull()?.let { AuthReporter.reportError(result, AuthHolder.errorCode(it) ?: "WALLET_CREATION_ERROR", it.message, null) } ?: AuthReporter.reportSuccess(result, AuthMapper.ethereumWalletToMap(f.getOrThrow()))
                } else AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            } catch (e: Exception) { AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "WALLET_CREATION_ERROR", e.message, null) }
        }
        else -> {
            try {
                val user = AuthHolder.lanvira.sessionComponent.currentUser()
                if (user != null) {
                    val f = user.createSolanaWallet(enabled)
                    f.exceptionOrNull()?.let { AuthReporter.reportError(result, AuthHolder.errorCode(it) ?: "WALLET_CREATION_ERROR", it.message, null) } ?: AuthReporter.reportSuccess(result, AuthMapper.solanaWalletToMap(f.getOrThrow()))
                } else AuthReporter.reportError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            } catch (e: Exception) { AuthReporter.reportError(result, AuthHolder.errorCode(e) ?: "WALLET_CREATION_ERROR", e.message, null) }
        }
    }
}
