package app.errors

/** The wallet-page bridge failed (e.g. the ready ping loop ended without an answer). */
class BridgeException(message: String, val retryable: Boolean) : Exception(message)
