package app.wallet;

/**
 * Connection state of the embedded wallet; {@link Connected} is its connected case.
 */
public interface ConnectState {
}
