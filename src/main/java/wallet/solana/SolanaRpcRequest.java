/*
 * Carries a Solana JSON-RPC call: a method name, its params as a raw JsonElement, a string id and
 * the protocol version string. Code builds it with the four-argument constructor. Decoding goes
 * through SolanaRpcRequestSerializer, which supplies the bitmask that the five-argument
 * constructor checks.
 */
package wallet.solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

/**
 * Solana JSON-RPC request body: {"method", "params", "id", "jsonrpc"}, all required when decoded.
 */
@kotlinx.serialization.Serializable
public final class SolanaRpcRequest {
    public static final SolanaRpcRequestCompanion Companion = new SolanaRpcRequestCompanion();
    public final String method;
    public final JsonElement params;
    public final String id;
    public final String jsonrpc;

    public SolanaRpcRequest(String method, JsonElement params, String id, String jsonrpc) {
        this.method = method;
        this.params = params;
        this.id = id;
        this.jsonrpc = jsonrpc;
    }

    // Bits 1, 2, 4 and 8 of seenFields mark method, params, id and jsonrpc as read.
    public SolanaRpcRequest(int seenFields, String method, JsonElement params, String id, String jsonrpc) {
        // All four bits must be set. With method, params and jsonrpc read but not id, seenFields
        // is 1+2+8 = 11, and 11 & 15 is 11, not 15, so the call throws.
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, SolanaRpcRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.method = method;
        this.params = params;
        this.id = id;
        this.jsonrpc = jsonrpc;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaRpcRequest)) {
            return false;
        }
        SolanaRpcRequest other = (SolanaRpcRequest) o;
        return Intrinsics.areEqual(method, other.method) && Intrinsics.areEqual(params, other.params)
                && Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(jsonrpc, other.jsonrpc);
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with 31 in field order. Field hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((method.hashCode() * 31 + params.hashCode()) * 31 + id.hashCode()) * 31 + jsonrpc.hashCode();
    }

    @Override
    public final String toString() {
        return "SolanaRpcRequest(method=" + method + ", params=" + params + ", id=" + id + ", jsonrpc=" + jsonrpc + ")";
    }
}
