package sdk

/** A credential to link to the signed-in account (AuthSessionManager.linkCredential). */
sealed interface LinkRequest
