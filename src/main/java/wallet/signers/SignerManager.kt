package wallet.signers

import errors.WalletError
import logging.Logger2 as Logger
import app.auth2.SessionStore
import app.rpc.MfaOption
import app.rpc.WalletHandle
import app.rpc.WalletType

public class SignerManager(
    /** The repository for handling signer requests. */
    private val repository: Lazy<app.auth.flow.MfaRepository>,
    /** Runs the signer requests and invalidates the user session after signers have changed. */
    private val sessionStore: Lazy<SessionStore>,
    private val logger: Logger,
) {

    /** Returns the session store. */
    private fun getCoroutineScope(): SessionStore = sessionStore.value

    /**
     * Add multiple signers to a user's wallet.
     *
     * This function adds one or more signers to the wallet in a single operation.
     *
     * @param signers A list of new signer configurations (must not be empty).
     * @return Success, or a failure with [WalletError] if the wallet is not a TEE wallet, the
     * signers list is empty or the operation fails.
     */
    public suspend fun addSigners(
        wallet: WalletHandle,
        signers: List<MfaOption>,
    ): Result<Unit> {
        logger.debug("Add signers: Starting for wallet ${wallet.address} with ${signers.size} signer(s)")

        // Copied into a local val so the null check below smart-casts it to non-null inside the
        // execute lambda.
        val walletId = wallet.id
        // This is checked before the signer list, so a non-TEE wallet with an empty list reports
        // the TEE error.
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("addSigners requires a TEE wallet.")
            return Result.failure(WalletError("addSigners requires a TEE wallet.", false))
        }

        if (signers.isEmpty()) {
            logger.error("At least one signer is required.")
            return Result.failure(WalletError("At least one signer is required.", false))
        }

        logger.debug("Add signers: Adding signers ${signers.map { it.signerId }} to wallet $walletId")
        // The session is deleted after execute returns, whether the request succeeded or failed,
        // and the repository result is then mapped to Unit. Only the validation returns above skip
        // that deletion.
        return getCoroutineScope().execute {
            // The lazy repository is first resolved here, so rejected calls never create it.
            repository.value.addSignersRequest(walletId, signers)
        }
            .onSuccess {
                logger.debug("Add signers: Successfully added ${signers.size} signer(s) to wallet $walletId")
            }
            .also { getCoroutineScope().currentUser()?.deleteUser() } // Invalidate the user session as signers have changed.
            .map { }
    }

    /**
     * Remove a signer from a user's wallet.
     *
     * This function removes the specified signer from the wallet, identified by the signer ID.
     *
     * @param signer The signer ID to remove.
     * @return Success, or a failure with [WalletError] if the wallet is not a TEE wallet or the
     * operation fails.
     */
    public suspend fun removeSigner(wallet: WalletHandle, signer: String): Result<Unit> {
        logger.debug("Remove signer: Starting for wallet ${wallet.address} with signer $signer")

        val walletId = wallet.id
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("removeSigner requires a TEE wallet.")
            return Result.failure(WalletError("removeSigner requires a TEE wallet.", false))
        }

        // As in addSigners, the session is deleted on failure too. The signer ID is passed on
        // without any check.
        return getCoroutineScope().execute {
            repository.value.removeSignerRequest(walletId, signer)
        }
            .onSuccess {
                logger.debug("Remove signer: Successfully removed signer $signer from wallet $walletId")
            }
            .also { getCoroutineScope().currentUser()?.deleteUser() } // Invalidate the user session as signers have changed.
            .map { }
    }

    /**
     * Removes all Signers from [wallet].
     *
     * @return Success, or a failure with [WalletError] if the wallet is not a TEE wallet or the
     * operation fails.
     */
    public suspend fun removeAllSigners(wallet: WalletHandle): Result<Unit> {
        logger.debug("Remove all signers: Starting for wallet ${wallet.address}")
        val walletId = wallet.id
        if (wallet.walletType != WalletType.TEE || walletId == null) {
            logger.error("removeAllSigners requires a TEE wallet.")
            return Result.failure(WalletError("removeAllSigners requires a TEE wallet.", false))
        }
        // As in addSigners, the session is deleted whether or not the request succeeds.
        return getCoroutineScope().execute {
            repository.value.removeAllSignersRequest(walletId)
        }
            .onSuccess {
                logger.debug("Remove all signers: Successfully removed all signers from wallet $walletId")
            }
            .also { getCoroutineScope().currentUser()?.deleteUser() } // Invalidate the user session.
            .map { }
    }
}
