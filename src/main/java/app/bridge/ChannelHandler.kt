package app.bridge

import errors.WalletError
import logging.Logger2

/**
 * The Solana transaction codec of the wallet page's signTransaction (SolanaWalletAdapter.sendRawMessage).
 * A serialized transaction is a compact-u16 signature count, that many 64-byte signatures (zeros where
 * not yet signed), then the message the signatures sign.
 */
class ChannelHandler(private val logger: Logger2) {
    /** The recipes' form (ServiceFactory: `ChannelHandler(7, logger)`, 7 being its R8 class-group kind). */
    constructor(kind: Int, logger: Logger2) : this(logger)

    /** The message part of a serialized transaction. */
    fun extractMessage(transaction: ByteArray): Result<ByteArray> =
        layout(transaction).map { (_, messageStart) -> transaction.copyOfRange(messageStart, transaction.size) }

    /**
     * The transaction with [signature] in its first unsigned (all-zero) signature slot; the slot order is
     * the message's signer order, so an unsigned fee payer comes first.
     */
    fun assembleSignedTransaction(signature: ByteArray, message: ByteArray, transaction: ByteArray): Result<ByteArray> {
        val (signaturesStart, messageStart) = layout(transaction).getOrElse { return Result.failure(it) }
        if (signature.size != SIGNATURE_SIZE) {
            return Result.failure(WalletError("Invalid signature: ${signature.size} bytes, expected $SIGNATURE_SIZE", false))
        }
        if (!message.contentEquals(transaction.copyOfRange(messageStart, transaction.size))) {
            return Result.failure(WalletError("The signed message is not the transaction's message", false))
        }
        val slot = (signaturesStart until messageStart step SIGNATURE_SIZE).firstOrNull { start ->
            (start until start + SIGNATURE_SIZE).all { transaction[it] == 0.toByte() }
        } ?: return Result.failure(WalletError("Invalid transaction: every signature slot is already signed", false))
        logger.debug("Placing the signature in slot ${(slot - signaturesStart) / SIGNATURE_SIZE}")
        return Result.success(transaction.copyOf().also { signature.copyInto(it, slot) })
    }

    /** Where the signatures and the message start; fails for a transaction that cannot hold a signed message. */
    private fun layout(transaction: ByteArray): Result<Pair<Int, Int>> {
        var count = 0
        var offset = 0
        // compact-u16: 7 bits a byte, low bits first, the high bit set while more bytes follow (at most 3).
        while (true) {
            if (offset == transaction.size || offset == 3) {
                return Result.failure(WalletError("Invalid transaction: bad signature count", false))
            }
            val byte = transaction[offset].toInt() and 0xff
            count = count or ((byte and 0x7f) shl (7 * offset))
            offset++
            if (byte and 0x80 == 0) break
        }
        val messageStart = offset + count * SIGNATURE_SIZE
        if (count == 0 || messageStart >= transaction.size) {
            return Result.failure(WalletError("Invalid transaction: no signature slot or no message", false))
        }
        return Result.success(offset to messageStart)
    }

    private companion object {
        const val SIGNATURE_SIZE = 64
    }
}
