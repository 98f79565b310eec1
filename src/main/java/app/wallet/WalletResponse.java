/*
 * Common type for wallet replies that are told apart by an event key in JSON. Its Companion is the
 * LanviraIFrameSuccessResponseSerializer singleton.
 */
package app.wallet;

@kotlinx.serialization.Serializable
@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "event")
public interface WalletResponse {
    LanviraIFrameSuccessResponseSerializer Companion = LanviraIFrameSuccessResponseSerializer.INSTANCE;
}
