package sdk

/** Linking or login found the account held by another user; the server asks for a transfer. */
class AccountTransferRequiredException(message: String) : Exception(message)

/** The server answered session_update_action "clear": the user has been logged out. */
class SessionClearedException(message: String) : Exception(message)
