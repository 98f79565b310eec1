package app.wallet;

/**
 * Every subtype shares the discriminator key "event" given here.
 */
@ib.h_2
@nb.j_2(discriminator = "event")
public interface WalletResponse {
    WalletResponseCompanion Companion = WalletResponseCompanion.INSTANCE;
}
