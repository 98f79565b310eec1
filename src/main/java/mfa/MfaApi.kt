package mfa

import api.ApiClient
import app.network.Authorization
import app.network.NetworkResult
import app.network.Success
import auth.session.ResourceFactory
import io.ktor.http.HttpMethod
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import sms.SmsMfaEnrollResource
import sms.SmsMfaInitResource
import sms.SmsMfaUnenrollResource
import sms.SmsMfaVerifyResource
import totp.TotpEnrollResource
import totp.TotpInitResource
import totp.TotpUnenrollResource
import totp.TotpVerifyResource

/** A new TOTP secret (mfa/totp/init): the Base32 secret and its otpauth:// URL for an authenticator app. */
@Serializable
data class TotpInitResponse(
    @SerialName("totp_secret") val secret: String,
    @SerialName("totp_auth_url") val authUrl: String,
)

/** A passed MFA verification (mfa/.../verify): the MFA token later requests send as lanvira-mfa-token. */
@Serializable
data class MfaVerifyResponse(val token: String)

/**
 * The MFA API of one method: SMS ([SMS], mfa/passwordless_sms/...) or TOTP ([TOTP], mfa/totp/...).
 * Every call goes with the user's access token; the NetworkClient adds the MFA token when one is held.
 * (ServiceProvider2 case 19 builds one API wrapper per method; their names there are not kept.)
 */
@Suppress("UNCHECKED_CAST")
class MfaApi(private val api: ApiClient, val kind: String) {
    /** The ResourceFactory ids of the method's init, enroll, verify and unenroll resources. */
    private val resources: List<Pair<Int, Any>> = when (kind) {
        SMS -> listOf(10 to SmsMfaInitResource, 9 to SmsMfaEnrollResource, 12 to SmsMfaVerifyResource, 11 to SmsMfaUnenrollResource)
        TOTP -> listOf(14 to TotpInitResource, 13 to TotpEnrollResource, 16 to TotpVerifyResource, 15 to TotpUnenrollResource)
        else -> throw IllegalArgumentException("Unknown MFA method: $kind")
    }

    private suspend fun <T> post(step: Int, accessToken: String, body: JsonObject, answer: DeserializationStrategy<T>): NetworkResult<T> {
        val (id, resource) = resources[step]
        return api.call(HttpMethod.Post, ResourceFactory(id).invoke() as KSerializer<Any>, resource, Authorization(accessToken), body, answer)
    }

    private suspend fun postForUnit(step: Int, accessToken: String, body: JsonObject): NetworkResult<Unit> {
        val result = post(step, accessToken, body, JsonElement.serializer())
        return if (result is Success) Success(Unit) as NetworkResult<Unit> else result as NetworkResult<Unit>
    }

    /** Sends an SMS code: to [phoneNumber] to enrol it, or (null) to the enrolled phone to verify. */
    suspend fun sendSmsCode(phoneNumber: String?, accessToken: String): NetworkResult<Unit> =
        postForUnit(0, accessToken, buildJsonObject {
            put("action", if (phoneNumber != null) "enroll" else "verify")
            if (phoneNumber != null) put("phone_number", phoneNumber)
        })

    /** Enrols [phoneNumber] as the SMS method with the [code] sent to it. */
    suspend fun enroll(phoneNumber: String, code: String, accessToken: String): NetworkResult<Unit> =
        postForUnit(1, accessToken, buildJsonObject {
            put("phone_number", phoneNumber)
            put("code", code)
        })

    /** A new TOTP secret for the user (kept by the API until enrolled). */
    suspend fun initTotp(accessToken: String): NetworkResult<TotpInitResponse> =
        post(0, accessToken, buildJsonObject {}, TotpInitResponse.serializer())

    /** Enrols TOTP with a [code] of the secret from initTotp. */
    suspend fun enroll(code: String, accessToken: String): NetworkResult<Unit> =
        postForUnit(1, accessToken, buildJsonObject { put("code", code) })

    /** Verifies an MFA [code]; answers the MFA token. */
    suspend fun verify(code: String, accessToken: String): NetworkResult<MfaVerifyResponse> =
        post(2, accessToken, buildJsonObject { put("code", code) }, MfaVerifyResponse.serializer())

    /** Removes the method; the API asks for a held MFA token (else 403 missing_or_invalid_mfa). */
    suspend fun unenroll(accessToken: String): NetworkResult<Unit> = postForUnit(3, accessToken, buildJsonObject {})

    companion object {
        const val SMS = "passwordless_sms"
        const val TOTP = "totp"
    }
}
