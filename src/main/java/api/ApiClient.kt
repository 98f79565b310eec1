/*
 * Wraps the server's auth endpoints as suspend methods. Each method builds a JSON body, picks a
 * typed Ktor resource for the URL path and an authorization mode, and hands them to call. call
 * checks connectivity, sends the request and decodes the answer with the strategy the method
 * passed. It turns the outcome into a NetworkResult rather than throwing, except that coroutine
 * cancellation is rethrown. Some methods then reshape a Success: sendCode and logout drop the
 * answer, oauthInit and passkeyMfaVerify take one string out of a JsonObject, and the passkey
 * option calls convert API options into WebAuthn options. One Json instance both encodes request
 * bodies and decodes answers.
 */
package api

import kotlinx.serialization.json.JsonArray
import passkey.PasskeyMfaEnrollmentResource
import app.auth.RawAuthSessionResponse
import app.auth.LanviraUserResponse
import app.auth.RefreshUserResponse
import app.auth2.CustomAccessToken
import app.auth2.Credential
import app.auth2.EmailCredential
import app.auth2.OAuthCredential
import app.auth2.OAuthIdentity
import app.auth.flow.OAuthAttempt
import auth.session.OauthInitResource
import auth.session.OauthUnlinkResource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.auth2.SmsCredential
import app.auth2.SiweCredential
import app.auth2.SiwsCredential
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
import auth.session.PasskeyAuthenticateInitResource
import auth.session.PasskeyLinkInitResource
import auth.session.PasskeyLinkResource
import auth.session.PasskeyRegisterInitResource
import auth.session.PasskeyRegisterResource
import app.auth.model.PasskeyLinkRequest
import app.auth2.PasskeyAuthentication
import app.auth2.PasskeyRegistration
import passkey.ApiAuthenticationOptionsResponse
import passkey.ApiRegistrationOptionsResponse
import passkey.AuthenticationOptions
import passkey.PasskeyAuthenticateRequest
import passkey.PasskeyRegisterRequest
import passkey.PasskeyUnlinkRequest
import passkey.PasskeyUnlinkResource
import passkey.RegistrationOptions
import passkey.toApi
import passkey.toAuthenticationOptions
import passkey.toRegistrationOptions
import passkey.ApiPasskeyAuthenticationResponse
import passkey.PasskeyCredential
import passkey.PasskeyMfaInitResource
import passkey.PasskeyMfaVerifyResource
import kotlinx.serialization.json.JsonPrimitive
import auth.session.AuthenticateResourceSerializer
import auth.session.LinkAccountRequest
import auth.session.LinkAccountResourceSerializer
import auth.session.ResourceFactory
import auth.session.SiweInitResource
import auth.session.SiwsInitResource
import auth.siwe.GenerateSiweMessageResponse
import auth.siwe.UnlinkWalletResource
import auth.siwe.walletLogin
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
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.NetworkStatus
import otprequest.EmailOtpRequest
import otprequest.PhoneOtpRequest
import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import sdk.CredentialLink
import sdk.LinkRequest
import sdk.OAuthLinkRequest
import sdk.UpdateContactRequest

/**
 * The auth API over the SDK's HTTP client: each call goes to a typed resource and answers a
 * NetworkResult (Success, NoNetworkError, HttpError, SerializationError or GenericError).
 */
@Suppress("UNCHECKED_CAST")
class ApiClient(private val network: NetworkClient) {
    /**
     * ignoreUnknownKeys lets an answer carrying fields the response classes lack still decode,
     * instead of failing and becoming a GenericError in call.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Asks for a one-time code by e-mail ("passwordless/init"). */
    suspend fun send(request: EmailOtpRequest): NetworkResult<Unit> =
        sendCode("passwordless", json.encodeToJsonElement(EmailOtpRequest.serializer(), request))

    /** Asks for a one-time code by SMS ("passwordless_sms/init"). */
    suspend fun send(request: PhoneOtpRequest): NetworkResult<Unit> =
        sendCode("passwordless_sms", json.encodeToJsonElement(PhoneOtpRequest.serializer(), request))

    /**
     * Both send overloads end here, so the e-mail and SMS code requests differ only in the path
     * segment and the body their request serializer produced.
     */
    private suspend fun sendCode(otpTypeApiPath: String, body: JsonElement): NetworkResult<Unit> {
        // The OtpInitResponse is decoded only so that a malformed answer is reported as an error.
        // Its content is never used by callers of send.
        val result = call(HttpMethod.Post, SendOtpResourceSerializer.INSTANCE as KSerializer<SendOtpResource>, SendOtpResource(otpTypeApiPath, 1), DefaultRequestOptions, body, OtpInitResponse.Companion.serializer() as KSerializer<OtpInitResponse>)
        // A Success is replaced by Success(Unit), so the caller learns only that the code went
        // out. Any failure object is returned unchanged, recast to the Unit result type.
        return if (result is Success) Success(Unit) as NetworkResult<Unit> else result as NetworkResult<Unit>
    }

    /** Signs in with a credential ("{loginTypeApiPath}/authenticate"): an e-mail or SMS code, or a custom access token. */
    suspend fun authenticate(credential: Credential): NetworkResult<RawAuthSessionResponse> {
        // Each branch yields a pair of login path and body, for example ("passwordless", {"email",
        // "code"}). Passkey registration uses its own resource and an unsupported credential
        // yields a GenericError, and both return at once. For SIWE and SIWS credentials,
        // checkNotNull throws IllegalStateException if walletLogin answers null, and that throw
        // happens outside call's error mapping.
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
            is SiweCredential, is SiwsCredential -> checkNotNull(walletLogin(credential))
            is OAuthCredential -> "oauth" to buildJsonObject {
                // These four values finish the exchange begun by oauthInit. code_verifier is the
                // secret whose SHA-256 was sent there as code_challenge, and state_code must match
                // the state sent with that init.
                put("provider", credential.provider.value)
                put("authorization_code", credential.authorizationCode)
                put("code_verifier", credential.codeVerifier)
                put("state_code", credential.stateCode)
            }
            is PasskeyAuthentication -> "passkeys" to json.encodeToJsonElement(PasskeyAuthenticateRequest.Companion.serializer() as KSerializer<PasskeyAuthenticateRequest>, PasskeyAuthenticateRequest(credential.credential.toApi(), credential.challenge, credential.relyingParty))
            is PasskeyRegistration -> return call(HttpMethod.Post, (PasskeyRegisterResource.`lazyResource$delegate` as Lazy<KSerializer<PasskeyRegisterResource>>).value, PasskeyRegisterResource.INSTANCE, DefaultRequestOptions, json.encodeToJsonElement(PasskeyRegisterRequest.Companion.serializer() as KSerializer<PasskeyRegisterRequest>, PasskeyRegisterRequest(credential.credential.toApi(), credential.relyingParty)), RawAuthSessionResponse.Companion.serializer() as KSerializer<RawAuthSessionResponse>)
            else -> return GenericError("Unsupported credential: $credential", IllegalArgumentException(credential.toString())) as NetworkResult<RawAuthSessionResponse>
        }
        // With no access token (DefaultRequestOptions), the path pair picks the endpoint. For
        // example, SmsCredential gives AuthenticateRequest("passwordless_sms"), which is sent to
        // "passwordless_sms/authenticate".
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
        // The body is an empty JSON object, so the request still carries a JSON content type.
        // JsonElement accepts any JSON answer, object, array or primitive, as success.
        val result = call(HttpMethod.Post, (LogoutSessionResource.serializerLazy as Lazy<KSerializer<LogoutSessionResource>>).value, LogoutSessionResource.INSTANCE, Authorization(accessToken), buildJsonObject {}, JsonElement.serializer())
        // As in sendCode, the decoded answer is dropped on success and failures pass through
        // unchanged.
        return if (result is Success) Success(Unit) as NetworkResult<Unit> else result as NetworkResult<Unit>
    }

    /** Links a credential to the signed-in account ("{loginTypeApiPath}/link"): an e-mail or SMS code's address, or a wallet. */
    suspend fun link(request: LinkRequest, accessToken: String): NetworkResult<LanviraUserResponse> {
        // Only a CredentialLink carries a credential. Any other LinkRequest leaves both credential
        // and wallet null and falls to the else branch without sending a request.
        val credential = (request as? CredentialLink)?.credential
        // walletLogin is tried on every credential before the type checks below. So whenever it
        // answers a pair, the wallet route wins over the passkey, e-mail and SMS branches.
        val wallet = credential?.let { walletLogin(it) }
        val (loginTypeApiPath, body) = when {
            // walletLogin's answer is already the (path, body) pair for "{siwe or siws}/link".
            wallet != null -> wallet
            // A passkey is not linked through "{path}/link"; linkPasskey sends the registration
            // body to its own resource.
            credential is PasskeyLinkRequest -> return linkPasskey(credential, accessToken)
            credential is EmailCredential -> "passwordless" to buildJsonObject {
                put("email", credential.emailAddress)
                put("code", credential.code)
            }
            credential is SmsCredential -> "passwordless_sms" to buildJsonObject {
                put("phone_number", credential.phoneNumber)
                put("code", credential.code)
            }
            else -> return GenericError("Linking $request is not supported by this client yet", UnsupportedOperationException("link")) as NetworkResult<LanviraUserResponse>
        }
        // The access token authorizes the link. For example, EmailCredential gives
        // LinkAccountRequest("passwordless"), sent to "passwordless/link" with the e-mail address
        // and code.
        return call(HttpMethod.Post, LinkAccountResourceSerializer.INSTANCE as KSerializer<LinkAccountRequest>, LinkAccountRequest(loginTypeApiPath), Authorization(accessToken), body, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)
    }

    /** Links an OAuth account to the signed-in user ("oauth/link") with the redirect's code, its state and the PKCE verifier. */
    suspend fun linkOAuth(request: OAuthLinkRequest, accessToken: String): NetworkResult<LanviraUserResponse> {
        // These carry the same values as the OAuthCredential body in authenticate, but the
        // provider is taken from request.provider as it is rather than through a value property.
        val body = buildJsonObject {
            put("provider", request.provider)
            put("authorization_code", request.authorizationCode)
            put("code_verifier", request.codeVerifier)
            put("state_code", request.stateCode)
        }
        // This uses the same link resource as link(), with the path fixed to "oauth".
        return call(HttpMethod.Post, LinkAccountResourceSerializer.INSTANCE as KSerializer<LinkAccountRequest>, LinkAccountRequest("oauth"), Authorization(accessToken), body, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)
    }

    /**
     * Starts an OAuth attempt ("oauth/init"): the server keeps its state and PKCE S256 challenge and
     * answers the provider's authorization URL, which returns to the attempt's redirect URL.
     */
    suspend fun oauthInit(attempt: OAuthAttempt, codeChallenge: String): NetworkResult<String> {
        val body = buildJsonObject {
            put("provider", attempt.provider.value)
            put("redirect_to", attempt.redirectUrl)
            put("code_challenge", codeChallenge)
            // The method is fixed, so codeChallenge must be the unpadded Base64url SHA-256 of
            // attempt.codeVerifier. A 43-character verifier hashes to 32 bytes, which encode to a
            // 43-character challenge.
            put("code_challenge_method", "S256")
            // The server keeps this state with the attempt. The redirect later has to bring back
            // the same value, and that is checked against the pending attempt before the code is
            // exchanged.
            put("state_code", attempt.stateCode)
        }
        // The answer is decoded as a plain JsonObject because only its "url" member is read.
        val result = call(HttpMethod.Post, (OauthInitResource.serializerLazy as Lazy<KSerializer<OauthInitResource>>).value, OauthInitResource.INSTANCE, DefaultRequestOptions, body, JsonObject.serializer())
        // On Success the "url" member's string content is returned. An answer without "url" makes
        // !! throw here, outside call, rather than becoming an error result. Failures keep their
        // object, recast to the String result type.
        return if (result is Success) Success((result.value as JsonObject)["url"]!!.jsonPrimitive.content) as NetworkResult<String> else result as NetworkResult<String>
    }

    /** Unlinks an OAuth identity from the signed-in user ("oauth/unlink"). */
    suspend fun unlinkOAuth(identity: OAuthIdentity, accessToken: String): NetworkResult<LanviraUserResponse> {
        // Provider and subject together name which linked identity to remove, so a user with two
        // accounts of one provider loses only the one matching subject.
        val body = buildJsonObject {
            put("provider", identity.oAuthProvider.value)
            put("subject", identity.subject)
        }
        // The answer is the updated user, which the caller can use to replace the cached user
        // record.
        return call(HttpMethod.Post, OauthUnlinkResource.serializer(), OauthUnlinkResource(), Authorization(accessToken), body, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)
    }

    /**
     * Changes the linked e-mail address or phone number, confirmed by the code sent to the new one
     * ("{loginTypeApiPath}/update"; the code does not keep this path, so it follows the link route's form).
     */
    suspend fun updateContact(request: UpdateContactRequest, accessToken: String): NetworkResult<LanviraUserResponse> {
        // This when has no else, so it must stay exhaustive over UpdateContactRequest. A new
        // subtype does not compile until it has a branch here.
        val (loginTypeApiPath, body) = when (request) {
            is UpdateContactRequest.Email -> "passwordless" to buildJsonObject {
                // The old address identifies which linked address is replaced, and the code is the
                // one sent to the new address.
                put("old_address", request.oldAddress)
                put("new_address", request.newAddress)
                put("code", request.code)
            }
            is UpdateContactRequest.Phone -> "passwordless_sms" to buildJsonObject {
                put("old_phone_number", request.oldNumber)
                put("new_phone_number", request.newNumber)
                put("code", request.code)
            }
        }
        // For example, an Email request gives ContactResource("passwordless", "update"), which is
        // sent to "passwordless/update".
        return call(HttpMethod.Post, ContactResource.serializer(), ContactResource(loginTypeApiPath, "update"), Authorization(accessToken), body, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)
    }

    /** Removes a linked e-mail address (phone = false) or phone number from the account ("{loginTypeApiPath}/unlink", as update). */
    suspend fun unlink(phone: Boolean, address: String, accessToken: String): NetworkResult<LanviraUserResponse> {
        // The one flag chooses both the body key and the path. phone = true with a number sends
        // {"phone_number": number} to "passwordless_sms/unlink", and phone = false sends {"email":
        // address} to "passwordless/unlink".
        val body = buildJsonObject { put(if (phone) "phone_number" else "email", address) }
        return call(HttpMethod.Post, ContactResource.serializer(), ContactResource(if (phone) "passwordless_sms" else "passwordless", "unlink"), Authorization(accessToken), body, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)
    }

    /** A nonce for a wallet sign-in message: "siwe/init" (kind 0, Ethereum) or "siws/init" (kind 1, Solana). */
    suspend fun initWalletLogin(kind: Int, address: String): NetworkResult<GenerateSiweMessageResponse> {
        // The same body and answer strategy serve both chains. Only the resource differs.
        val body = buildJsonObject { put("address", address) }
        val answer = GenerateSiweMessageResponse.Companion.serializer() as KSerializer<GenerateSiweMessageResponse>
        // Only kind 0 goes to SIWE. Any other value, not just 1, goes to the SIWS resource.
        return if (kind == 0) call(HttpMethod.Post, ResourceFactory(1).invoke() as KSerializer<SiweInitResource>, SiweInitResource, DefaultRequestOptions, body, answer)
        else call(HttpMethod.Post, ResourceFactory(2).invoke() as KSerializer<SiwsInitResource>, SiwsInitResource, DefaultRequestOptions, body, answer)
    }

    /** Removes a wallet from the signed-in account ("{loginTypeApiPath}/unlink", siwe or siws); answers the user. */
    suspend fun unlinkWallet(loginTypeApiPath: String, address: String, accessToken: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, UnlinkWalletResource.serializer(), UnlinkWalletResource(loginTypeApiPath), Authorization(accessToken), buildJsonObject { put("address", address) }, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** WebAuthn get() options for a passkey sign-in ("passkeys/authenticate/init"). */
    suspend fun generateLoginOptions(rpId: String?): NetworkResult<AuthenticationOptions> =
        call(HttpMethod.Post, (PasskeyAuthenticateInitResource.serializerLazy as Lazy<KSerializer<PasskeyAuthenticateInitResource>>).value, PasskeyAuthenticateInitResource.INSTANCE, DefaultRequestOptions, buildJsonObject { put("relying_party", rpId) }, ApiAuthenticationOptionsResponse.Companion.serializer() as KSerializer<ApiAuthenticationOptionsResponse>)
            .mapSuccess { it.options.toAuthenticationOptions() }

    /** WebAuthn create() options for a passkey sign-up ("passkeys/register/init"). */
    suspend fun generateSignupOptions(rpId: String?): NetworkResult<RegistrationOptions> =
        call(HttpMethod.Post, (PasskeyRegisterInitResource.`lazyResource$delegate` as Lazy<KSerializer<PasskeyRegisterInitResource>>).value, PasskeyRegisterInitResource.INSTANCE, DefaultRequestOptions, buildJsonObject { put("relying_party", rpId) }, ApiRegistrationOptionsResponse.Companion.serializer() as KSerializer<ApiRegistrationOptionsResponse>)
            .mapSuccess { it.options.toRegistrationOptions() }

    /** WebAuthn create() options for a passkey to link to the signed-in user ("passkeys/link/init"). */
    suspend fun generateLinkOptions(rpId: String?, accessToken: String): NetworkResult<RegistrationOptions> =
        call(HttpMethod.Post, (PasskeyLinkInitResource.serializerLazy as Lazy<KSerializer<PasskeyLinkInitResource>>).value, PasskeyLinkInitResource.INSTANCE, Authorization(accessToken), buildJsonObject { put("relying_party", rpId) }, ApiRegistrationOptionsResponse.Companion.serializer() as KSerializer<ApiRegistrationOptionsResponse>)
            .mapSuccess { it.options.toRegistrationOptions() }

    /** Links a created passkey to the signed-in user ("passkeys/link"); the body is the sign-up's. */
    suspend fun linkPasskey(request: PasskeyLinkRequest, accessToken: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, (PasskeyLinkResource.`lazyResource$delegate` as Lazy<KSerializer<PasskeyLinkResource>>).value, PasskeyLinkResource.INSTANCE, Authorization(accessToken), json.encodeToJsonElement(PasskeyRegisterRequest.Companion.serializer() as KSerializer<PasskeyRegisterRequest>, PasskeyRegisterRequest(request.credential.toApi(), request.relyingParty)), LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** Unlinks a passkey from the signed-in user, and with removeAsMfa from its MFA methods ("passkeys/unlink": no path in the project, named like the others). */
    suspend fun unlinkPasskey(credentialId: String?, removeAsMfa: Boolean, accessToken: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, PasskeyUnlinkResource.serializer(), PasskeyUnlinkResource(), Authorization(accessToken), json.encodeToJsonElement(PasskeyUnlinkRequest.Companion.serializer() as KSerializer<PasskeyUnlinkRequest>, PasskeyUnlinkRequest(credentialId, removeAsMfa)), LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** The unlink behind MFA (passkey.UnlinkPasskeyAction): [password] is the MFA token the verification handed, sent as lanvira-mfa-token. */
    suspend fun unlinkPasskey(credentialId: String?, removeAsMfa: Boolean, token: String, password: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, PasskeyUnlinkResource.serializer(), PasskeyUnlinkResource(), app.network.MfaAuthorization(token, password), json.encodeToJsonElement(PasskeyUnlinkRequest.Companion.serializer() as KSerializer<PasskeyUnlinkRequest>, PasskeyUnlinkRequest(credentialId, removeAsMfa)), LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** WebAuthn get() options to verify the signed-in user with a passkey as MFA ("mfa/passkeys/init"). */
    suspend fun passkeyMfaInit(accessToken: String): NetworkResult<AuthenticationOptions> =
        call(HttpMethod.Post, auth.session.ResourceFactory(7).invoke() as KSerializer<PasskeyMfaInitResource>, PasskeyMfaInitResource, Authorization(accessToken), buildJsonObject {}, ApiAuthenticationOptionsResponse.Companion.serializer() as KSerializer<ApiAuthenticationOptionsResponse>)
            .mapSuccess { it.options.toAuthenticationOptions() }

    /** Sets which of the user's passkeys also serve as MFA ("mfa/passkeys/enrollment"); an empty list turns passkey MFA off. */
    suspend fun passkeyMfaEnroll(credentialIds: List<String>, accessToken: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, auth.session.ResourceFactory(6).invoke() as KSerializer<PasskeyMfaEnrollmentResource>, PasskeyMfaEnrollmentResource, Authorization(accessToken), buildJsonObject { put("credential_ids", JsonArray(credentialIds.map { JsonPrimitive(it) })) }, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** passkeyMfaEnroll with the MFA token a verification handed (passkey.PasskeyMfaAction), sent as lanvira-mfa-token. */
    suspend fun passkeyMfaEnroll(credentialIds: List<String>, accessToken: String, mfaToken: String): NetworkResult<LanviraUserResponse> =
        call(HttpMethod.Post, auth.session.ResourceFactory(6).invoke() as KSerializer<PasskeyMfaEnrollmentResource>, PasskeyMfaEnrollmentResource, app.network.MfaAuthorization(accessToken, mfaToken), buildJsonObject { put("credential_ids", JsonArray(credentialIds.map { JsonPrimitive(it) })) }, LanviraUserResponse.Companion.serializer() as KSerializer<LanviraUserResponse>)

    /** The passkey assertion for MFA; answers the MFA token ("mfa/passkeys/verify"). */
    suspend fun passkeyMfaVerify(credential: PasskeyCredential, accessToken: String): NetworkResult<String> =
        call(HttpMethod.Post, auth.session.ResourceFactory(8).invoke() as KSerializer<PasskeyMfaVerifyResource>, PasskeyMfaVerifyResource, Authorization(accessToken), buildJsonObject { put("authenticator_response", json.encodeToJsonElement(ApiPasskeyAuthenticationResponse.Companion.serializer() as KSerializer<ApiPasskeyAuthenticationResponse>, credential.toApi())) }, JsonObject.serializer())
            .mapSuccess { (it["token"] as JsonPrimitive).content }

    /**
     * Success values are passed through transform, and every other result is passed through
     * recast. Because transform runs after call has returned, an exception it throws (a missing
     * "token" in passkeyMfaVerify, for example) propagates to the caller instead of becoming a
     * NetworkResult.
     */
    private inline fun <T, R> NetworkResult<T>.mapSuccess(transform: (T) -> R): NetworkResult<R> =
        if (this is Success) Success(transform(value as T)) as NetworkResult<R> else this as NetworkResult<R>

    /** One request and its answer mapped into a NetworkResult, as every API call of the SDK does (mfa.MfaApi's too). */
    suspend fun <R, T> call(
        method: HttpMethod,
        resourceSerializer: KSerializer<R>,
        resource: R,
        auth: MfaRequestFactory,
        body: JsonElement?,
        answer: DeserializationStrategy<T>,
    ): NetworkResult<T> {
        // When offline, no request is attempted.
        if (network.statusProvider.status() is NetworkStatus.Disconnected) {
            // No request is built and no authorization is applied; the caller gets the shared
            // NoNetworkError instance.
            return NoNetworkError.INSTANCE as NetworkResult<T>
        }
        // The client is read from the provider on every call, so calls use whatever client the
        // provider holds at that moment.
        val httpClient = network.httpClientProvider.httpClient
        val result: NetworkResult<*> = try {
            val response = httpClient.request {
                this.method = method
                // The URL path is built from the resource and its serializer with the Resources
                // plugin's format. plugin() throws if that plugin is not installed, and the
                // catch-all below turns this into a GenericError.
                href(httpClient.plugin(Resources).resourcesFormat, resourceSerializer, resource, url)
                // Headers depend on the MfaRequestFactory passed in: DefaultRequestOptions for
                // unauthenticated calls, Authorization with an access token, and MfaAuthorization
                // with an access token and an MFA token.
                network.authorize(this, auth)
                // A null body, as in getUser's GET, sends no content and no content type. An empty
                // JsonObject still counts as a body.
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            }
            // The whole body is read as text so that decoding can be wrapped in runCatching on its
            // own.
            val text = response.bodyAsText()
            // A success body that cannot be decoded is a GenericError, as in the SDK's other calls.
            runCatching { json.decodeFromString(answer, text) }.fold(
                onSuccess = { Success(it) },
                onFailure = { GenericError("The was an issue decoding the network response.", it) },
            )
        } catch (throwable: ResponseException) {
            // A missing or unreadable error body becomes null; the status is still reported.
            val errorResponse = runCatching {
                // A body that is missing, not JSON or not in the error shape fails here, and
                // getOrNull turns that into null.
                json.decodeFromString(LanviraHttpErrorResponseSerializer.INSTANCE, throwable.response.bodyAsText()) as LanviraHttpErrorResponse
            }.getOrNull()
            // The HTTP status is always reported. The message comes from the server's error field
            // when there is one, otherwise from the fixed fallback text.
            HttpError(throwable.response.status.value, errorResponse, throwable, errorResponse?.error ?: "Something went wrong")
        } catch (throwable: SerializationException) {
            // Decoding errors of the answer are already caught by runCatching above, so this
            // branch receives serialization errors thrown while the request is built or sent.
            SerializationError("Something went wrong while serializing the response", throwable)
        } catch (throwable: CancellationException) {
            // This catch must stay ahead of the Exception catch, because CancellationException is
            // an Exception. Rethrowing it lets coroutine cancellation propagate instead of being
            // reported as a GenericError.
            throw throwable
        } catch (throwable: Exception) {
            // This catches any other failure, such as a connection error or a missing plugin.
            GenericError("Something went wrong", throwable)
        }
        // Each branch built a NetworkResult of the answer type or a failure, so this one unchecked
        // cast serves all of them.
        return result as NetworkResult<T>
    }
}

/** "{loginTypeApiPath}/update" and "/unlink" of a linked e-mail address or phone number. */
@Serializable
@Resource("{loginTypeApiPath}/{action}")
class ContactResource(val loginTypeApiPath: String, val action: String)
