/*
 * Holds the raw transaction bytes of a Solana sign-transaction request as a kotlinx-serializable
 * value whose equality, hash and text follow the array's contents, not its identity.
 */
package app.rpc2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.Arrays;

@Serializable
public final class SolanaSignTransactionParams {
    public static final SolanaSignTransactionParamsCompanion Companion = new SolanaSignTransactionParamsCompanion();
    public final byte[] transaction;

    // Used by the generated serializer; the transaction field must have been read.
    public SolanaSignTransactionParams(int i, byte[] bArr) {
        // Bit 0 of the field mask means transaction was read: i = 1 or 3 passes, while i = 0 or 2
        // masks to 0 and fails.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SolanaSignTransactionParamsSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only tells Java that the branch
            // cannot fall through.
            throw null;
        }
        this.transaction = bArr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SolanaSignTransactionParams) {
            // Arrays.equals compares element by element, so equal bytes held in two distinct
            // arrays still count as equal params.
            return Arrays.equals(this.transaction, ((SolanaSignTransactionParams) obj).transaction);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(this.transaction);
    }

    public String toString() {
        return "SolanaSignTransactionParams(transaction=" + Arrays.toString(this.transaction) + ")";
    }
}
