package passkey

import app.auth.LanviraUserResponse
import app.auth.model.PasskeyLinkRequest
import app.auth2.Credential
import app.auth2.LanviraUser
import app.network.NetworkResult
import app.network.toResult
import auth.session.AuthSession
import auth.session.AuthSessionManager
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import response.sessionUserOf
import sdk.CredentialLink

// The API's snake_case passkey shapes and the WebAuthn camelCase ones the credential provider reads
// and writes (the mapping the SDK's API client does), and PasskeyAuth's calls on the session manager.

/** Server login options as WebAuthn get() options. */
fun ApiAuthenticationOptions.toAuthenticationOptions(): AuthenticationOptions = AuthenticationOptions(
    challenge, rpId, timeout, userVerification,
    (allowCredentials as List<ApiCredentialDescriptor>?)?.mapTo(ArrayList()) { CredentialDescriptor(it.type, it.id, it.transports) },
)

/** Server signup/link options as WebAuthn create() options. */
@Suppress("UNCHECKED_CAST")
fun ApiRegistrationOptions.toRegistrationOptions(): RegistrationOptions = RegistrationOptions(
    challenge, rp, UserInfo(user.id, user.name, user.displayName),
    (pubKeyCredParams as List<ApiPubKeyCredParam>).map { PubKeyCredParam(it.type, it.alg) },
    timeout,
    authenticatorSelection?.let { AuthenticatorSelection(it.authenticatorAttachment, it.requireResidentKey, it.residentKey, it.userVerification) },
    (excludeCredentials as List<ApiCredentialDescriptor>?)?.map { CredentialDescriptor(it.type, it.id, it.transports) },
    attestation,
)

/** The options with another user (RegistrationOptions is a Java class: no generated copy). */
fun RegistrationOptions.copy(user: UserInfo): RegistrationOptions =
    RegistrationOptions(challenge, rp, user, pubKeyCredParams, timeout, authenticatorSelection, excludeCredentials, attestation)

/** appId / credProps / hmacCreateSecret as the API's strings (credProps is an object, e.g. {"rk":true}). */
private fun Map<*, *>.toApiExtensions(): ApiClientExtensionResults {
    fun text(key: String): String? = when (val value = this[key]) {
        null -> null
        is JsonPrimitive -> if (value.isString) value.content else value.toString()
        is JsonElement -> value.toString()
        else -> value.toString()
    }
    return ApiClientExtensionResults(text("appId"), text("credProps"), text("hmacCreateSecret"))
}

/** The provider's assertion as the API's authenticator_response. */
fun PasskeyCredential.toApi(): ApiPasskeyAuthenticationResponse = ApiPasskeyAuthenticationResponse(
    type, id, rawId,
    AuthenticatorResponse(response.clientDataJSON, response.authenticatorData, response.signature, response.userHandle),
    authenticatorAttachment, clientExtensionResults.toApiExtensions(),
)

/** The provider's attestation as the API's authenticator_response. */
fun PasskeyRegistrationResponse.toApi(): ApiPasskeyRegistrationResponse = ApiPasskeyRegistrationResponse(
    type, id, rawId,
    response.let { ApiAuthenticatorAttestationResponse(it.clientDataJSON, it.attestationObject, it.transports, it.publicKeyAlgorithm, it.publicKey, it.authenticatorData) },
    authenticatorAttachment, clientExtensionResults.toApiExtensions(),
)

/** Signs in with a passkey credential; failures come back as a failed Result (4xx logs out, as every login). */
suspend fun AuthSessionManager.loginSafely(credential: Credential): Result<LanviraUser> = authenticate(credential)

/** Links a new passkey to the signed-in account. */
suspend fun AuthSessionManager.link(request: PasskeyLinkRequest): Result<LanviraUser> = linkCredential(CredentialLink(request))

/** The user the API answered after a change of [session]'s account, stored as the session's user. */
suspend fun AuthSessionManager.updateUser(session: AuthSession, result: NetworkResult<LanviraUserResponse>): Result<LanviraUser> =
    result.toResult().map { user ->
        updateSession(AuthSession.copy(session, sessionUserOf(user), null, 8))
        lanviraUser
    }

/** Refreshes the signed-in session (tokens and user) after a change of its account (UnlinkPasskeyAction, PasskeyMfaAction). */
suspend fun AuthSessionManager.refreshSession(): Result<AuthSession> = refresh()
