/*
 * Holds the data returned by a Solana message-signing call: one string, with the wire name
 * signed_message. SolanaSignMessageDataSerializer decodes it and passes the bitmask of fields read
 * to the second constructor.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet API body io.lanvira.wallet.walletApi.rpc.solana.WalletApiSolanaSignMessageRpcResponseData: signed_message, all required.
 */
@Serializable
public final class SolanaSignMessageData {
    public final String signedMessage;

    public SolanaSignMessageData(String signedMessage) {
        this.signedMessage = signedMessage;
    }

    // Deserialization constructor: fails unless every field was read.
    public SolanaSignMessageData(int seen, String signedMessage) {
        // When signed_message is absent, seen is 0, and 0 & 1 is 0. A missing-field error is
        // thrown instead of building an object with a null field.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignMessageDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.signedMessage = signedMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolanaSignMessageData)) {
            return false;
        }
        SolanaSignMessageData that = (SolanaSignMessageData) other;
        return Intrinsics.areEqual(this.signedMessage, that.signedMessage);
    }

    @Override
    public final int hashCode() {
        int result = this.signedMessage.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints signedMessage, labelled with the serial name's last part.
        return "WalletApiSolanaSignMessageRpcResponseData(signedMessage=" + this.signedMessage + ")";
    }
}
