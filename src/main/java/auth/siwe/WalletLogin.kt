package auth.siwe

import app.auth2.Credential
import app.auth2.SiweCredential
import app.auth2.SiwsCredential
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** "{loginTypeApiPath}/unlink" (siwe or siws): removes a wallet from the signed-in account. */
@Serializable
@Resource("{loginTypeApiPath}/unlink")
class UnlinkWalletResource(val loginTypeApiPath: String)

/**
 * A wallet credential as the API's {loginTypeApiPath}/authenticate and /link read it: the login type
 * ("siwe" or "siws") and the body with the signed message; null for any other credential.
 */
fun walletLogin(credential: Credential): Pair<String, JsonObject>? = when (credential) {
    is SiweCredential -> "siwe" to buildJsonObject {
        val params = credential.params
        put("message", params.message)
        put("signature", params.signature)
        put("chain_id", params.chainId)
        put("wallet_client_type", params.walletClientType?.value)
        put("connector_type", params.connectorType)
    }
    is SiwsCredential -> "siws" to buildJsonObject {
        val params = credential.params
        put("message", params.message)
        put("signature", params.signature)
        put("wallet_client_type", params.walletClientType?.value)
        put("connector_type", params.connectorType)
    }
    else -> null
}
