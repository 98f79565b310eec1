package sdk

/** A credential to link to the signed-in account (AuthSessionManager.linkCredential). */
sealed interface LinkRequest

/** An e-mail or SMS code to link to the signed-in account (OtpService.link). */
class CredentialLink(val credential: app.auth2.Credential) : LinkRequest
