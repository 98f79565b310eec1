package errors

/** A wallet operation's failure; needsRelogin tells that the user must sign in again. */
class WalletError @JvmOverloads constructor(message: String, val needsRelogin: Boolean = false) : Exception(message)
