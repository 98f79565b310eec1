/*
 * Turns the server's raw auth or refresh answer, and its wire user, into the shapes
 * AuthSessionManager reads. authResponseOf maps session_update_action onto a SessionUpdateAction
 * and sessionUserOf maps the wire user's linked accounts and MFA methods onto a SessionUser,
 * dropping any kind it has no case for. The overload that takes a Credential only picks the
 * LoginMethod and then delegates. A bad answer is thrown as IllegalStateException, not returned as
 * a failure.
 */
package response

import accounts.OAuthAccount
import app.auth.EmailAddressAccount
import app.auth.GoogleOAuthAccount
import app.auth2.TwitterOAuthAccount
import auth.session.DiscordOAuthAccount
import app.auth.LanviraUserResponse
import app.auth.PasskeyVerified
import app.auth.PhoneNumberAccount
import app.auth.RawAuthSessionResponse
import app.auth.SmsVerified
import app.auth.TotpVerified
import app.auth2.Credential
import app.auth2.CustomAccessToken
import app.auth2.MfaMethod
import app.auth2.PasskeyVerification
import app.auth2.SmsVerification
import app.auth2.TotpVerification
import auth.session.Account
import auth.session.EmailAccount
import auth.session.LoginMethod
import auth.session.PhoneAccount
import auth.session.SessionUser

/** An auth or refresh answer as AuthSessionManager reads it. */
class AuthResponse(
    val sessionUpdateAction: SessionUpdateAction,
    val user: SessionUser?,
    val tokenType: LoginMethod,
    val identityToken: String?,
)

/**
 * The tokens a "set" answer installs: authResponseOf fills the access and refresh tokens only when
 * both are present, while the identity token may be null.
 */
class SessionTokens(val accessToken: String, val refreshToken: String, val identityToken: String?, val tokenType: LoginMethod)

/** The server's session_update_action: "clear", "ignore" (keep what is not sent) or "set". */
sealed interface SessionUpdateAction {
    data object Clear : SessionUpdateAction

    /**
     * Each token is passed on exactly as the wire sent it, so any of the three may be null here.
     */
    class Ignore(val accessToken: String?, val refreshToken: String?, val identityToken: String?) : SessionUpdateAction

    /**
     * Only built when the answer carries both a token and a refresh_token.
     */
    class Set(val tokens: SessionTokens) : SessionUpdateAction
}

/** Login with a custom access token makes a CustomAccessToken session; every other login a Lanvira one. */
fun authResponseOf(raw: RawAuthSessionResponse, credential: Credential): AuthResponse =
    authResponseOf(raw, if (credential is CustomAccessToken) LoginMethod.CustomAccessToken else LoginMethod.Lanvira)

/** The wire answer (RawAuthSessionResponse) as an AuthResponse; "set" without both tokens fails. */
fun authResponseOf(raw: RawAuthSessionResponse, tokenType: LoginMethod): AuthResponse {
    // The action strings are matched exactly, so any other spelling, such as "SET", throws with
    // the value in the message.
    val action = when (raw.sessionUpdateAction) {
        "clear" -> SessionUpdateAction.Clear
        "ignore" -> SessionUpdateAction.Ignore(raw.token, raw.refreshToken, raw.identityToken)
        "set" -> SessionUpdateAction.Set(
            SessionTokens(
                raw.token ?: throw IllegalStateException("session_update_action 'set' without a token"),
                raw.refreshToken ?: throw IllegalStateException("session_update_action 'set' without a refresh_token"),
                raw.identityToken,
                tokenType,
            )
        )
        else -> throw IllegalStateException("Unknown session_update_action: ${raw.sessionUpdateAction}")
    }
    // A missing wire user gives a null user rather than a failure, and the identity token is kept
    // even for "clear" or "ignore".
    return AuthResponse(action, raw.user?.let(::sessionUserOf), tokenType, raw.identityToken)
}

/** The wire user as the session's user: e-mail, phone and custom-auth accounts and the MFA methods (other account kinds are not mapped yet). */
fun sessionUserOf(user: LanviraUserResponse): SessionUser {
    // mapNotNull drops account kinds without a case, so the list can be shorter than the wire one;
    // the remaining accounts keep their order.
    val accounts: List<Account> = user.linkedAccounts.mapNotNull { account ->
        when (account) {
            is EmailAddressAccount -> EmailAccount(account.emailAddress)
            is PhoneNumberAccount -> PhoneAccount(account.phoneNumber)
            is app.auth.CustomAuth -> auth.session.CustomAuth(account.customUserId, account.firstVerifiedAt, account.latestVerifiedAt)
            is app.auth.WalletAccount -> walletAccountOf(account)
            is GoogleOAuthAccount -> OAuthAccount(account.subject, account.email, account.name, account.firstVerifiedAt, account.latestVerifiedAt)
            is app.auth.DiscordOAuthAccount -> DiscordOAuthAccount(account.subject, account.username, account.email, account.firstVerifiedAt, account.latestVerifiedAt)
            is app.auth.TwitterOAuthAccount -> TwitterOAuthAccount(account.subject, account.username, account.name, account.email, account.profilePictureUrl, account.firstVerifiedAt, account.latestVerifiedAt)
            is app.auth.PasskeyAccount -> auth.session.PasskeyAccount(account.credentialId, account.authenticatorName, account.enrolledInMfa)
            else -> null
        }
    }
    // Unknown methods drop out the same way: for example, [SmsVerified, an unknown kind,
    // TotpVerified] becomes [SmsVerification, TotpVerification].
    val mfaMethods: List<MfaMethod> = user.mfaMethods.mapNotNull { method ->
        when (method) {
            is SmsVerified -> SmsVerification(method.verifiedAt)
            is TotpVerified -> TotpVerification(method.verifiedAt)
            is PasskeyVerified -> PasskeyVerification(method.verifiedAt)
            else -> null
        }
    }
    // Only the id, the accounts and the MFA methods carry over into the session's user.
    return SessionUser(user.id, accounts, mfaMethods)
}
