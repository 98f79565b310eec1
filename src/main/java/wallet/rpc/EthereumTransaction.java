/*
 * Holds the eleven optional fields of an Ethereum transaction, each of which may be null.
 * EthereumTransactionSerializer builds it through the seen-mask constructor. values() lists the
 * fields in element order, so equals, hashCode and the serializer's serialize can walk them by
 * index rather than field by field.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * Transaction of the wallet API's eth_signTransaction / eth_sendTransaction params. The same eleven
 * optional fields as UnsignedEthereumTransaction, under snake_case keys.
 */
@Serializable
public final class EthereumTransaction {
    public final String from;
    public final String to;
    public final Quantity nonce;
    public final Quantity gasLimit;
    public final Quantity gasPrice;
    public final String data;
    public final Quantity value;
    public final Quantity chainId;
    public final Integer type;
    public final Quantity maxFeePerGas;
    public final Quantity maxPriorityFeePerGas;

    // Each field keeps its argument only if its bit in seen is set (bit 0 for from .. bit 10).
    public EthereumTransaction(int seen, String from, String to, Quantity nonce, Quantity gasLimit, Quantity gasPrice, String data,
            Quantity value, Quantity chainId, Integer type, Quantity maxFeePerGas, Quantity maxPriorityFeePerGas) {
        // Example: seen 0b101 (5) keeps from and nonce and nulls the other nine, even when
        // non-null arguments were passed for them.
        this.from = (seen & 1) != 0 ? from : null;
        this.to = (seen & 2) != 0 ? to : null;
        this.nonce = (seen & 4) != 0 ? nonce : null;
        this.gasLimit = (seen & 8) != 0 ? gasLimit : null;
        this.gasPrice = (seen & 16) != 0 ? gasPrice : null;
        this.data = (seen & 32) != 0 ? data : null;
        this.value = (seen & 64) != 0 ? value : null;
        this.chainId = (seen & 128) != 0 ? chainId : null;
        this.type = (seen & 256) != 0 ? type : null;
        this.maxFeePerGas = (seen & 512) != 0 ? maxFeePerGas : null;
        this.maxPriorityFeePerGas = (seen & 1024) != 0 ? maxPriorityFeePerGas : null;
    }

    /**
     * The order here must match KEYS and childSerializers in EthereumTransactionSerializer, since
     * serialize pairs values[i] with element i.
     */
    final Object[] values() {
        return new Object[]{from, to, nonce, gasLimit, gasPrice, data, value, chainId, type, maxFeePerGas, maxPriorityFeePerGas};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EthereumTransaction)) return false;
        Object[] mine = values();
        Object[] theirs = ((EthereumTransaction) other).values();
        // Both arrays always have eleven entries, so index i compares the same field on each side.
        for (int i = 0; i < mine.length; i++) {
            if (!Intrinsics.areEqual(mine[i], theirs[i])) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Object v : values()) {
            // Folds the fields in values() order with factor 31, counting null as 0, so equal
            // transactions give equal hashes.
            result = result * 31 + (v == null ? 0 : v.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        // The printed name is not the class name; it is the last part of the serial name the
        // serializer uses.
        return "WalletApiEthereumTransaction(from=" + from + ", to=" + to + ", nonce=" + nonce + ", gasLimit=" + gasLimit
                + ", gasPrice=" + gasPrice + ", data=" + data + ", value=" + value + ", chainId=" + chainId + ", type=" + type
                + ", maxFeePerGas=" + maxFeePerGas + ", maxPriorityFeePerGas=" + maxPriorityFeePerGas + ')';
    }
}
