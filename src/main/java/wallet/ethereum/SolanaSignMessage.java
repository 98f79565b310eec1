/*
 * Holds SolanaSignMessageData as an EthereumRequest. Its only constructor is the int-mask one that
 * SolanaSignMessageSerializer calls after decoding. Equality compares the whole data object, while
 * the hash comes from its signedMessage field.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.SolanaSignMessageData;

@Serializable
public final class SolanaSignMessage extends EthereumRequest {
    public static final SolanaSignMessageCompanion Companion = new SolanaSignMessageCompanion();

    public final SolanaSignMessageData data;

    // Deserialization constructor; fails unless every required field was read.
    public SolanaSignMessage(int seen, SolanaSignMessageData data) {
        // bit 0 marks data as decoded: seen = 0 throws and seen = 1 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignMessageSerializer.instance.getDescriptor());
            // Not reached, because the helper above throws.
            throw null;
        }
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolanaSignMessage)) return false;

        SolanaSignMessage that = (SolanaSignMessage) o;

        if (!Intrinsics.areEqual(this.data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only signedMessage feeds the hash; a null data throws NullPointerException.
        return this.data.signedMessage.hashCode();
    }

    @Override
    public String toString() {
        return "SolanaSignMessage" + '(' + "data=" + this.data + ')';
    }
}
