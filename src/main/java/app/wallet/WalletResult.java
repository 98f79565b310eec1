package app.wallet;

/**
 * Result of one iframe request: {@link Success} or {@link Error}.
 */
public interface WalletResult<T> {
}
