package passkey

import auth.session.AuthSession
import app.auth2.LanviraUser as AuthenticatedUser
import app.auth2.PasskeyAuthentication
import app.auth2.PasskeyRegistration
import app.webview.MfaTokenRepository
import api.ApiClient
import auth.session.AuthSessionManager
import credentials.PasskeyClient
import kotlinx.serialization.json.Json
import logging.Logger2
import app.network.toResult
import app.auth.model.PasskeyLinkRequest
import kotlinx.serialization.KSerializer
import mfa.MfaManager as GlobalAppState

/**
 * Passkey authentication service handling login and signup flows
 */
class PasskeyAuth(
    internal val api: ApiClient, internal val authRepository: AuthSessionManager,
    private val passkeyClient: PasskeyClient, internal val logger: Logger2,
    private val state: Lazy<GlobalAppState>,
    internal val context: MfaTokenRepository
) {
    /**
     * Unknown keys in server or platform JSON are ignored, so added fields don't break decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Unlinks a passkey from the authenticated user's account.
     */
    suspend fun unlink(accountName: String?, credentialId: Boolean): Result<*> {
        logger.debug("PasskeyAuth: Starting passkey unlink")
        return authRepository.withSession {
            VerifiedUnlinkPasskeyAction(this@PasskeyAuth, accountName.orEmpty(), credentialId)(it)
        }
    }

    suspend fun executeRequest(
        accountName: String,
        credentialId: String
    ): Result<*> {
        return authRepository.withSession {
            // The unlink runs inside a session and behind a passkey MFA check; the MFA token, not
            // the credential id, goes to unlinkPasskey.
            authRepository.withMfa(
                MfaVerificationRequest.Passkey(
                    credentialId
                )
            ) { mfaToken ->
                authRepository.updateUser(it, api.unlinkPasskey(accountName, false, it.accessToken))
            }
        }
    }

    /**
     * Runs [block] with an MFA token got by verifying [request] with the device's passkey
     * (mfa/passkeys/init -> the credential provider's assertion -> mfa/passkeys/verify); the token is
     * kept in the MFA token store for the requests that follow.
     */
    private suspend fun <T> AuthSessionManager.withMfa(request: MfaVerificationRequest, block: suspend (String) -> Result<T>): Result<T> {
        val session = getFreshSession().getOrElse { return Result.failure(it) }
        val options = api.passkeyMfaInit(session.accessToken).toResult().getOrElse { return Result.failure(it) }
        val allowed = when (request) {
            // Without a credential id any of the user's passkeys may answer.
            is MfaVerificationRequest.Passkey -> if (request.credentialId.isEmpty()) arrayListOf() else arrayListOf(CredentialDescriptor("public-key", request.credentialId, null))
        }
        val optionsJson = json.encodeToString(AuthenticationOptions.Companion.serializer() as KSerializer<AuthenticationOptions>,
            AuthenticationOptions(options.challenge, options.rpId, options.timeout, options.userVerification, allowed))
        val response = passkeyClient.getCredential(optionsJson).getOrElse { return Result.failure(it) }
        val credential = runCatching { json.decodeFromString(PasskeyCredential.serializer(), response) }.getOrElse { return Result.failure(it) }
        val mfaToken = api.passkeyMfaVerify(credential, session.accessToken).toResult().getOrElse { return Result.failure(it) }
        context.store(mfaToken, session.user.id)
        return block(mfaToken)
    }

    /** Passkey MFA verification (AuthOperation op 3): the MFA token is kept for the requests that follow. */
    val verifier = Verifier()

    inner class Verifier {
        /** Verifies the signed-in user with the passkey [credentialId], or any of theirs when null. */
        suspend fun verify(credentialId: String?): Result<Unit> =
            authRepository.withMfa(MfaVerificationRequest.Passkey(credentialId.orEmpty())) { Result.success(Unit) }

        /**
         * The MFA gate of a change the API may allow only after MFA (passkey unlink, passkey MFA off):
         * runs [block] with the held MFA token ("" when none is held); while the API answers that MFA is
         * required, the request waits on the MFA prompt (mfa.MfaManager: the app has the user verify,
         * e.g. with [verify], then completes it) and [block] goes again with the token then held.
         */
        suspend fun <T> withVerification(block: suspend (mfaToken: String) -> Result<T>): Result<T> =
            state.value.send(
                { block(context.token.orEmpty()) },
                { result -> (result.exceptionOrNull() as? app.network.ApiException)?.body?.code in mfa.IGNORABLE_ERRORS },
                { e -> Result.failure(e) },
            )
    }

    /**
     * Turns passkey MFA on (all the user's passkeys serve as MFA) or off, through mfa/passkeys/enrollment;
     * answers the signed-in user.
     */
    suspend fun setEnabled(enabled: Boolean): Result<app.auth2.LanviraUser> = authRepository.withSession { session ->
        // Turning passkey MFA off is an unenrolment behind the MFA gate (PasskeyMfaAction).
        if (!enabled) return@withSession verifier.withVerification { token -> PasskeyMfaAction(this@PasskeyAuth, false, session)(token) }
        val ids = if (enabled) session.user.linkedAccounts.filterIsInstance<auth.session.PasskeyAccount>().map { it.credentialId } else emptyList()
        if (enabled && ids.isEmpty()) {
            return@withSession Result.failure(app.auth2.AuthException("The user has no passkey to use for MFA."))
        }
        authRepository.updateUser(session, api.passkeyMfaEnroll(ids, session.accessToken))
    }

    /**
     * Authenticates a user using passkey login flow
     *
     * @return the login result
     */
    suspend fun login(rpId: String?): Result<AuthenticatedUser> {

        logger.info("PasskeyAuth: Generating login challenge")
        // Each step returns early on its first failure; later steps run only with a value from the
        // step before.
        val options = api.generateLoginOptions(rpId).toResult().getOrElse { e ->
            logger.error("PasskeyAuth: Failed to generate login options - ${e.message}")
            return Result.failure(e)
        }
        logger.info("PasskeyAuth: Retrieving passkey credential")
        val passkeyJson = json.encodeToString(AuthenticationOptions.Companion.serializer() as KSerializer<AuthenticationOptions>, options)

        val passkeyResponse = passkeyClient.getCredential(passkeyJson).getOrElse { e ->
            logger.error("PasskeyAuth: Failed to retrieve passkey - ${e.message}")
            return Result.failure(e)
        }

        // Catching Throwable keeps the Result contract: a malformed platform response returns a
        // failure instead of throwing out of login.
        val credential = try {
            json.decodeFromString(PasskeyCredential.serializer(), passkeyResponse)
        } catch (e: Throwable) {
            logger.error("PasskeyAuth: Failed to parse passkey response - ${e.message}")
            return Result.failure(e)
        }

        logger.info("PasskeyAuth: Submitting credential to server")
        // The challenge from the same options response is sent with the credential, so a login
        // needs a fresh options call each time.
        val loginDeps = PasskeyAuthentication(credential, options.challenge, rpId ?: options.rpId)
        val loginResult = authRepository.loginSafely(loginDeps)
        loginResult
            .onSuccess { user -> logger.info("PasskeyAuth: Login successful for user ${user.subject}") }
            .onFailure { e -> logger.error("PasskeyAuth: Login failed - ${e.message}") }
        return loginResult
    }

    /**
     * Registers a new user using passkey signup flow
     *
     * @param userName Display name for the user
     * @return the signup result
     */
    suspend fun signup(rpId: String, userName: String): Result<AuthenticatedUser> {

        logger.info("PasskeyAuth: Generating signup challenge")
        val options = api.generateSignupOptions(rpId).toResult().getOrElse { e ->
            logger.error("PasskeyAuth: Failed to generate signup options - ${e.message}")
            return Result.failure(e)
        }
        logger.info("PasskeyAuth: Creating passkey credential")
        // No log here, because createPasskey already logs its own failures with the call site.
        val passkeyResponse = createPasskey(options, userName, "signup").getOrElse { e ->
            return Result.failure(e)
        }

        logger.info("PasskeyAuth: Submitting credential to server")
        logger.info("PasskeyAuth: Credential = $passkeyResponse")
        val signupDeps = PasskeyRegistration(passkeyResponse, rpId)
        val signupResult = authRepository.loginSafely(signupDeps)
        signupResult
            .onSuccess { user -> logger.info("PasskeyAuth: Signup successful for user ${user.subject}") }
            .onFailure { e -> logger.error("PasskeyAuth: Signup failed - ${e.message}") }
        return signupResult
    }

    /**
     * Links a new passkey to the signed-in user (the flow of AuthActionSuspendLambda kind 1): link
     * options for the session, a passkey created for them under [userName], then passkeys/link.
     */
    suspend fun link(rpId: String, userName: String): Result<AuthenticatedUser> = authRepository.withSession { session ->
        logger.info("PasskeyAuth: Generating link challenge")
        val options = api.generateLinkOptions(rpId, session.accessToken).toResult().getOrElse { e ->
            logger.error("PasskeyAuth: Failed to generate link options - ${e.message}")
            return@withSession Result.failure(e)
        }
        logger.info("PasskeyAuth: Creating passkey credential for linking")
        val credential = createPasskey(options, userName, "linking").getOrElse { e -> return@withSession Result.failure(e) }
        logger.info("PasskeyAuth: Linking credential to user account")
        authRepository.link(PasskeyLinkRequest(credential, rpId))
            .onSuccess { user -> logger.info("PasskeyAuth: Link successful for user ${user.subject}") }
            .onFailure { e -> logger.error("PasskeyAuth: Link failed - ${e.message}") }
    }

    suspend fun createPasskey(
        registrationOptions: RegistrationOptions, userName: String?, callSite: String?
    ): Result<PasskeyRegistrationResponse> {
        // Override display name if provided
        var options: RegistrationOptions?
        options = if (userName != null) {
            // Only displayName is replaced; id and name are kept from the server options.
            val user: UserInfo = registrationOptions.user
            registrationOptions.copy(
                user = UserInfo(
                    user.id,
                    user.name,
                    userName
                )
            )
        } else {
            registrationOptions
        }

        // With a null userName, the server options are encoded unchanged.
        val jsonStr = json.encodeToString(RegistrationOptions.Companion.serializer() as KSerializer<RegistrationOptions>, options)

        // Both a platform failure and an unparseable response become Result.failure, so callers
        // never see a thrown parse error.
        return passkeyClient.createCredential(jsonStr).fold(
            onSuccess = { data ->
                try {
                    val response = json.decodeFromString(
                        PasskeyRegistrationResponse.Companion.serializer() as KSerializer<PasskeyRegistrationResponse>,
                        data
                    )
                    Result.success(response)
                } catch (e: Throwable) {
                    logger.error("PasskeyAuth: Failed to parse passkey response for $callSite - ${e.message}")
                    Result.failure(e)
                }
            },
            onFailure = { e ->
                logger.error(
                    "PasskeyAuth: Failed to create passkey for $callSite - ${e.message}"
                )
                Result.failure(e)
            }
        )
    }
}
