package app.media.codec

import app.auth2.LanviraUser
import app.auth2.SessionState
import app.rpc.WalletHandle
import auth.session.AuthSession
import auth.session.AuthState
import auth.session.Authenticated
import auth.session.AuthenticatedUnverified
import auth.session.NotReady
import auth.session.SessionUser
import auth.session.Unauthenticated

/** SDK objects as the Map<String, Any?> values that go to Flutter. */
object AuthMapper {
    /** An AuthSession or its SessionUser as {"id", "linkedAccounts"}. */
    @JvmStatic
    fun toMap(user: Any?): Map<String, Any?>? {
        if (user is LanviraUser) return mapOf("id" to user.subject, "linkedAccounts" to user.linkedAccounts.map { it.toString() })
        val u = (user as? AuthSession)?.user ?: user as? SessionUser ?: return null
        return mapOf("id" to u.id, "linkedAccounts" to u.linkedAccounts.map { it.toString() })
    }

    @JvmStatic
    fun toUserMap(user: Any?) = toMap(user)

    @JvmStatic
    fun userToMap(user: Any?) = toMap(user)

    /**
     * An auth state (the internal AuthState or the public SessionState) as {"status", "user"}: status is
     * notReady, unauthenticated, authenticatedUnverified or authenticated.
     */
    @JvmStatic
    fun toAuthStateMap(state: Any?): Map<String, Any?> = when (state) {
        is Authenticated -> mapOf("status" to "authenticated", "user" to toMap(state.session))
        is AuthenticatedUnverified, is SessionState.AuthenticatedUnverifiedState -> mapOf("status" to "authenticatedUnverified")
        is SessionState.AuthenticatedState -> mapOf("status" to "authenticated", "user" to toMap(state.user))
        is Unauthenticated, SessionState.SignedOut -> mapOf("status" to "unauthenticated")
        is NotReady, SessionState.Loading -> mapOf("status" to "notReady")
        else -> mapOf("status" to "notReady")
    }

    @JvmStatic
    fun stateToMap(state: AuthState) = toAuthStateMap(state)

    /** A created Ethereum wallet (its address, or a wallet handle) as {"address", "id", "chainType"}. */
    @JvmStatic
    fun ethereumWalletToMap(wallet: Any?) = walletToMap(wallet, "ethereum")

    @JvmStatic
    fun solanaWalletToMap(wallet: Any?) = walletToMap(wallet, "solana")

    private fun walletToMap(wallet: Any?, chainType: String): Map<String, Any?> = when (wallet) {
        is WalletHandle -> mapOf("address" to wallet.address, "id" to wallet.id, "chainType" to chainType)
        else -> mapOf("address" to wallet?.toString(), "chainType" to chainType)
    }
}
