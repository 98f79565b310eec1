/*
 * Solana sign-transaction request: a method name, defaulting to "signTransaction", and the
 * transaction params. Its mask constructor requires params and fills in the default when method
 * was not read. equals, hashCode and toString all go by both fields.
 */
package app.rpc2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SolanaSignTransactionRequest implements RpcRequestInfo {
    public static final SolanaSignTransactionRequestCompanion Companion = new SolanaSignTransactionRequestCompanion();
    public final String method;
    public final SolanaSignTransactionParams params;

    // Used by the generated serializer; params is required, method falls back to its default.
    public SolanaSignTransactionRequest(int i, String str, SolanaSignTransactionParams solanaSignTransactionParams) {
        // Only bit 2 (params) is required. For example, i = 1 gives 1 & 2 = 0, which is not 2, so
        // construction throws.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, SolanaSignTransactionRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit 1 means method was absent, so the default is used: i = 2 yields
        // "signTransaction" and i = 3 keeps str.
        if ((i & 1) == 0) {
            this.method = "signTransaction";
        } else {
            this.method = str;
        }
        this.params = solanaSignTransactionParams;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignTransactionRequest)) {
            return false;
        }
        SolanaSignTransactionRequest solanaSignTransactionRequest = (SolanaSignTransactionRequest) obj;
        if (!Intrinsics.areEqual(this.method, solanaSignTransactionRequest.method)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, solanaSignTransactionRequest.params);
    }

    public int hashCode() {
        // Equals 31 * method hash + params hash; both fields must be non-null.
        return this.params.hashCode() + (this.method.hashCode() * 31);
    }

    public String toString() {
        return "SolanaSignTransactionRequest(method=" + this.method + ", params=" + this.params + ")";
    }
}
