package mfa

import app.wallet.WalletResult

/** Error codes of a wallet-page reply that ask for MFA before the request can go through. */
val IGNORABLE_ERRORS: Collection<String> = setOf("missing_or_invalid_mfa")

/**
 * Runs wallet-page requests on behalf of the MFA flow. Only the iframe side is here: the MFA
 * prompt itself belongs to the MFA flows, so a reply that asks for MFA is handed back as it is.
 */
class MfaManager {
    suspend fun send(
        request: suspend () -> WalletResult,
        requiresMfa: (WalletResult) -> Boolean,
        onPromptError: (Throwable) -> WalletResult,
    ): WalletResult {
        val result = request()
        if (requiresMfa(result)) {
            return onPromptError(IllegalStateException("MFA is required, and no MFA prompt is set up."))
        }
        return result
    }
}
