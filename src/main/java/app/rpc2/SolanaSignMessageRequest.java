/*
 * Solana sign-message request: a method name, defaulting to "signMessage", plus the message
 * params. The mask constructor makes params required but allows method to be absent and fills in
 * the default. The public constructor always uses the default.
 */
package app.rpc2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SolanaSignMessageRequest implements RpcRequestInfo {
    public static final SolanaSignMessageRequestCompanion Companion = new SolanaSignMessageRequestCompanion();
    public final String method;
    public final SolanaSignMessageParams params;

    // Used by the generated serializer; params is required, method falls back to its default.
    public SolanaSignMessageRequest(int i, String str, SolanaSignMessageParams solanaSignMessageParams) {
        // Bit 2 (params) must be set; bit 1 (method) may be clear.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, SolanaSignMessageRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Worked cases: i = 2 uses "signMessage", i = 3 keeps the decoded str, and i = 1 has
        // already thrown above.
        if ((i & 1) == 0) {
            this.method = "signMessage";
        } else {
            this.method = str;
        }
        this.params = solanaSignMessageParams;
    }

    /**
     * Stores params as given, with no null check.
     */
    public SolanaSignMessageRequest(SolanaSignMessageParams solanaSignMessageParams) {
        this.method = "signMessage";
        this.params = solanaSignMessageParams;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignMessageRequest)) {
            return false;
        }
        SolanaSignMessageRequest solanaSignMessageRequest = (SolanaSignMessageRequest) obj;
        if (!Intrinsics.areEqual(this.method, solanaSignMessageRequest.method)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, solanaSignMessageRequest.params);
    }

    public int hashCode() {
        // Gives the same value as 31 * method hash + params hash; both fields must be non-null.
        return this.params.hashCode() + (this.method.hashCode() * 31);
    }

    public String toString() {
        return "SolanaSignMessageRequest(method=" + this.method + ", params=" + this.params + ")";
    }
}
