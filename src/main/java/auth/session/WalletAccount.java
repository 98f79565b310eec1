/*
 * Account with wallet details, implemented here by both embedded wallet account classes.
 */
package auth.session;

public interface WalletAccount extends Account {
    String getAddress();

    String getChainId();

    int getHdWalletIndex();

    String getId();

    String getRecoveryMethod();

    boolean isImported();
}
