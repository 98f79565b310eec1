package token

/** Gives the signed-in user's access token, or null when there is none. */
fun interface TokenProvider {
    suspend fun fetch(): String?
}
