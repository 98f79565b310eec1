package mfa

import app.network.HttpError
import app.network.NetworkResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** Error codes of a wallet-page reply or an API answer that ask for MFA before the request can go through. */
val IGNORABLE_ERRORS: Collection<String> = setOf("missing_or_invalid_mfa")

/** True for an API answer that asks for MFA (an HttpError whose code is in IGNORABLE_ERRORS). */
fun requiresMfa(result: NetworkResult<*>): Boolean = result is HttpError && result.body?.code in IGNORABLE_ERRORS

/**
 * Runs requests that may need MFA ("...RealMfaManager"). When the answer asks for MFA, the request
 * waits on the MFA prompt: [mfaRequired] turns true, the app has the user verify (SMS or TOTP, which
 * keeps an MFA token) and then calls [complete] — with null the request goes again (now with the MFA
 * token), with an error it fails with that error. A prompt left open for [promptTimeout] fails too.
 */
class MfaManager(
    private val logger: Logger2 = Logger2(),
    private val promptTimeout: Duration = 5.minutes,
) {
    private val lock = Any()
    private var prompt: CompletableDeferred<Unit>? = null
    private val required = MutableStateFlow(false)

    /** True while a request waits for the user to pass MFA. */
    val mfaRequired: StateFlow<Boolean> = required.asStateFlow()

    /**
     * Runs [request]; while its answer [requiresMfa], prompts and runs it again (up to MAX_PROMPTS
     * prompts). A prompt completed with an error answers [onPromptError] of that error.
     */
    suspend fun <T> send(
        request: suspend () -> T,
        requiresMfa: (T) -> Boolean,
        onPromptError: (Throwable) -> T,
    ): T {
        var result = request()
        var prompts = 0
        while (requiresMfa(result)) {
            if (++prompts > MAX_PROMPTS) {
                return onPromptError(IllegalStateException("MFA is still required after $MAX_PROMPTS prompts."))
            }
            try {
                awaitPrompt()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logger.warn("MFA prompt failed: ${e.message}")
                return onPromptError(e)
            }
            result = request()
        }
        return result
    }

    /** Waits for the pending prompt, opening one if none is; requests waiting together share it. */
    private suspend fun awaitPrompt() {
        val pending = synchronized(lock) {
            prompt ?: CompletableDeferred<Unit>().also {
                prompt = it
                required.value = true
                logger.info("MFA required: waiting for the user to verify")
            }
        }
        if (withTimeoutOrNull(promptTimeout) { pending.await() } == null) {
            synchronized(lock) {
                if (prompt === pending) {
                    prompt = null
                    required.value = false
                }
            }
            pending.completeExceptionally(IllegalStateException("The MFA prompt was not completed in time."))
            pending.await()
        }
    }

    /**
     * Completes the pending MFA prompt: null lets the waiting requests go again, an [error] fails them
     * with it. Throws when no prompt is waiting.
     */
    fun complete(error: Throwable?) {
        val pending = synchronized(lock) {
            prompt.also {
                prompt = null
                required.value = false
            }
        } ?: throw IllegalStateException("No MFA prompt is waiting.")
        if (error == null) pending.complete(Unit) else pending.completeExceptionally(error)
    }

    companion object {
        const val MAX_PROMPTS = 3
    }
}
