package app.client2

import token.TokenProvider

/**
 * The wallet page's lazies read from the client once it is built: 0 = the auth state flow,
 * 1 = the MFA manager, 2 = the signed-in user's access token (a fresh one, refreshed when expired).
 */
@Suppress("UNCHECKED_CAST")
class ClientProvider<T>(private val client: LanviraClient, private val id: Int) : () -> T {
    override fun invoke(): T {
        val container = client.containerHolder.container!!
        return when (id) {
            0 -> container.internalAuthStateRepository().state
            1 -> container.mfaManager()
            else -> TokenProvider { container.internalAuthManager().getFreshSession().getOrNull()?.accessToken }
        } as T
    }
}
