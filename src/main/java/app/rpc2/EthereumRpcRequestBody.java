/*
 * Request body made of a method name and a list of string parameters; it is one of the
 * RpcRequestInfo kinds. Instances come from the public constructor or, through the serializer,
 * from the mask constructor. equals, hashCode and toString all go by both fields.
 */
package app.rpc2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class EthereumRpcRequestBody implements RpcRequestInfo {
    public static final EthereumRpcRequestBodyCompanion Companion = new EthereumRpcRequestBodyCompanion();
    /**
     * Shared with the serializer. Index 1 is a list-of-strings serializer built once. Index 0 is
     * null because method is written with encodeStringElement and needs no child serializer from
     * this array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String method;
    public final List<String> params;

    // Used by the generated serializer; both fields must have been read.
    public EthereumRpcRequestBody(int i, String str, List<String> list) {
        // 3 is binary 11: bit 1 is method and bit 2 is params. For example, i = 2 (only params
        // read) gives 2 & 3 = 2, so construction throws.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, EthereumRpcRequestBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.method = str;
        this.params = list;
    }

    /**
     * Stores both values as given, with no null checks.
     */
    public EthereumRpcRequestBody(String str, List<String> list) {
        this.method = str;
        this.params = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumRpcRequestBody)) {
            return false;
        }
        EthereumRpcRequestBody ethereumRpcRequestBody = (EthereumRpcRequestBody) obj;
        if (!Intrinsics.areEqual(this.method, ethereumRpcRequestBody.method)) {
            return false;
        }
        return Intrinsics.areEqual(this.params, ethereumRpcRequestBody.params);
    }

    public int hashCode() {
        // Both fields are dereferenced, so hashing needs method and params to be non-null.
        return (this.method.hashCode() * 31) + this.params.hashCode();
    }

    public String toString() {
        return "EthereumRpcRequestBody(method=" + this.method + ", params=" + this.params + ")";
    }
}
