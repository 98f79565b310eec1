package api

import app.auth.RawAuthSessionResponse
import app.auth.LanviraUserResponse
import app.auth.RefreshUserResponse
import app.auth2.CustomAccessToken
import app.auth2.Credential
import app.auth2.EmailCredential
import app.auth2.SmsCredential
import app.network.Authorization
import app.network.DefaultRequestOptions
import app.network.GenericError
import app.network.HttpError
import app.network.LanviraHttpErrorResponse
import app.network.LanviraHttpErrorResponseSerializer
import app.network.MfaRequestFactory
import app.network.NetworkClient
import app.network.NetworkResult
import app.network.NoNetworkError
import app.network.SerializationError
import app.network.Success
import auth.session.AuthenticateRequest
import auth.session.AuthenticateResourceSerializer
import auth.session.LogoutSessionResource
import auth.session.OtpInitResponse
import auth.session.RefreshSessionResource
import auth.session.RefreshUserResource
import auth.session.SendOtpResource
import auth.session.SendOtpResourceSerializer
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.resources.href
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.NetworkStatus
import otprequest.EmailOtpRequest
import otprequest.PhoneOtpRequest
import sdk.LinkRequest
import sdk.OAuthLinkRequest
import sdk.UpdateContactRequest

/**
 * The auth API over the SDK's HTTP client: each call goes to a typed resource and answers a
 * NetworkResult (Success, NoNetworkError, HttpError, SerializationError or GenericError).
 */
@Suppress("UNCHECKED_CAST")
class ApiClient(private val network: NetworkClient) {
    private val json = Json { ignoreUnknownKeys = true }

    /** Asks for a one-time code by e-mail ("passwordless/init"). */
    suspend fun send(request: EmailOtpRequest): NetworkResult<Unit> =
        sendCode("passwordless", json.encodeToJsonElement(EmailOtpRequest.serializer(), request))

    /** Asks for a one-time code by SMS ("passwordless_sms/init"). */
    suspend fun send(request: PhoneOtpRequest): NetworkResult<Unit> =
        sendCode("passwordless_sms", json.encodeToJsonElement(PhoneOtpRequest.serializer(), request))

    private suspend fun sendCode(otpTypeApiPath: String, body: JsonElement): NetworkResult<Unit> {
        val result = call(HttpMethod.Post, SendOtpResourceSerializer.INSTANCE as KSerializer<SendOtpResource>, SendOtpResource(otpTypeApiPath, 1), DefaultRequestOptions, body, OtpInitResponse.Companion.serializer() as KSerializer<OtpInitResponse>)
        return if (result is Success) Success(Unit) as NetworkResult<Unit> else result as NetworkResult<Unit>
    }

    /** Signs in with a credential ("{loginTypeApiPath}/authenticate"): an e-mail or SMS code, or a custom access token. */
    suspend fun authenticate(credential: Credential): NetworkResult<RawAuthSessionResponse> {
        val (loginTypeApiPath, body) = when (credential) {
            is EmailCredential -> "passwordless" to buildJsonObject {
                put("email", credential.emailAddress)
                put("code", credential.code)
            }
            is SmsCredential -> "passwordless_sms" to buildJsonObject {
                put("phone_number", credential.phoneNumber)
                put("code", credential.code)
            }
            is CustomAccessToken -> "custom_jwt_account" to buildJsonObject {
                put("token", credential.token)
            }
            else -> return GenericError("Unsupported credential: $credential", IllegalArgumentException(credential.toString())) as NetworkResult<RawAuthSessionResponse>
        }
        return call(HttpMethod.Post, AuthenticateResourceSerializer.INSTANCE as KSerializer<AuthenticateRequest>, AuthenticateRequest(loginTypeApiPath), DefaultRequestOptions, body, RawAuthSessionResponse.Companion.serializer() as KSerializer<RawAuthSessionResponse>)
    }

    /** The signed-in user with their linked accounts ("users/me"). */
    suspend fun getUser(accessToken: String): NetworkResult<RefreshUserResponse> =
        call(HttpMethod.Get, (RefreshUserResource.`lazyResource$delegate` as Lazy<KSerializer<RefreshUserResource>>).value, RefreshUserResource.INSTANCE, Authorization(accessToken), null, RefreshUserResponse.Companion.serializer() as KSerializer<RefreshUserResponse>)

    /** New tokens for a session ("sessions/refresh"). */
    suspend fun refreshAccess(accessToken: String, refreshToken: String): NetworkResult<RawAuthSessionResponse> =
        call(HttpMethod.Post, (RefreshSessionResource.`lazyResource$delegate` as Lazy<KSerializer<RefreshSessionResource>>).value, RefreshSessionResource.INSTANCE, Authorization(accessToken), buildJsonObject { put("refresh_token", refreshToken) }, RawAuthSessionResponse.Companion.serializer() as KSerializer<RawAuthSessionResponse>)

    /** Ends the session of an access token on the server ("sessions/logout"). */
    suspend fun logout(accessToken: String): NetworkResult<Unit> {
        val result = call(HttpMethod.Post, (LogoutSessionResource.serializerLazy as Lazy<KSerializer<LogoutSessionResource>>).value, LogoutSessionResource.INSTANCE, Authorization(accessToken), buildJsonObject {}, JsonElement.serializer())
        return if (result is Success) Success(Unit) as NetworkResult<Unit> else result as NetworkResult<Unit>
    }

    /** Links a credential to the signed-in account: no link credential is served by this client yet. */
    suspend fun link(request: LinkRequest, accessToken: String): NetworkResult<LanviraUserResponse> =
        GenericError("Linking $request is not supported by this client yet", UnsupportedOperationException("link")) as NetworkResult<LanviraUserResponse>

    /** Links an OAuth account: not served by this client yet. */
    suspend fun linkOAuth(request: OAuthLinkRequest, accessToken: String): NetworkResult<LanviraUserResponse> =
        GenericError("OAuth linking is not supported by this client yet", UnsupportedOperationException("linkOAuth")) as NetworkResult<LanviraUserResponse>

    /** Changes the linked e-mail address or phone number: not served by this client yet (its path is unknown). */
    suspend fun updateContact(request: UpdateContactRequest, accessToken: String): NetworkResult<LanviraUserResponse> =
        GenericError("Updating contact info is not supported by this client yet", UnsupportedOperationException("updateContact")) as NetworkResult<LanviraUserResponse>

    /** One call of another API client of the SDK (the MFA API, mfa.MfaApi) through [call]. */
    suspend fun <R, T> callApi(
        method: HttpMethod,
        resourceSerializer: KSerializer<R>,
        resource: R,
        auth: MfaRequestFactory,
        body: JsonElement?,
        answer: DeserializationStrategy<T>,
    ): NetworkResult<T> = call(method, resourceSerializer, resource, auth, body, answer)

    /** One request and its answer mapped into a NetworkResult, as every API call of the SDK does. */
    private suspend fun <R, T> call(
        method: HttpMethod,
        resourceSerializer: KSerializer<R>,
        resource: R,
        auth: MfaRequestFactory,
        body: JsonElement?,
        answer: DeserializationStrategy<T>,
    ): NetworkResult<T> {
        // When offline, no request is attempted.
        if (network.statusProvider.status() is NetworkStatus.Disconnected) {
            return NoNetworkError.INSTANCE as NetworkResult<T>
        }
        val httpClient = network.httpClientProvider.httpClient
        val result: NetworkResult<*> = try {
            val response = httpClient.request {
                this.method = method
                href(httpClient.plugin(Resources).resourcesFormat, resourceSerializer, resource, url)
                network.authorize(this, auth)
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            }
            val text = response.bodyAsText()
            // A success body that cannot be decoded is a GenericError, as in the SDK's other calls.
            runCatching { json.decodeFromString(answer, text) }.fold(
                onSuccess = { Success(it) },
                onFailure = { GenericError("The was an issue decoding the network response.", it) },
            )
        } catch (throwable: ResponseException) {
            // A missing or unreadable error body becomes null; the status is still reported.
            val errorResponse = runCatching {
                json.decodeFromString(LanviraHttpErrorResponseSerializer.INSTANCE, throwable.response.bodyAsText()) as LanviraHttpErrorResponse
            }.getOrNull()
            HttpError(throwable.response.status.value, errorResponse, throwable, errorResponse?.error ?: "Something went wrong")
        } catch (throwable: SerializationException) {
            SerializationError("Something went wrong while serializing the response", throwable)
        } catch (throwable: Exception) {
            GenericError("Something went wrong", throwable)
        }
        return result as NetworkResult<T>
    }
}
