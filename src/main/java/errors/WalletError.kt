package errors

/** A wallet operation failed; needsRelogin tells the caller to sign the user in again. */
class WalletError(message: String, val needsRelogin: Boolean = false) : Exception(message)
