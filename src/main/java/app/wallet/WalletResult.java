package app.wallet;

/**
 * Result of one wallet-page request: {@link Success} (the decoded reply) or {@link Error} (type,
 * message).
 */
public sealed interface WalletResult permits Success, Error {
}
