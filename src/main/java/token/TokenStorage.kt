package token

import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Reads an access token (a JWT) for its expiry; the id is the merged class's case. */
class TokenStorage(id: Int) {
    fun parse(jwt: String): Token {
        // The payload is the JWT's second part, base64url; "exp" is in seconds.
        val exp = runCatching {
            val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
            Json.parseToJsonElement(payload).jsonObject["exp"]?.jsonPrimitive?.longOrNull
        }.getOrNull()
        return Token(exp)
    }

    /** A token whose exp cannot be read counts as expired, so it is refreshed. */
    class Token(val expiresAtSeconds: Long?) {
        fun isExpired(): Boolean = expiresAtSeconds == null || System.currentTimeMillis() / 1000 >= expiresAtSeconds
    }
}
