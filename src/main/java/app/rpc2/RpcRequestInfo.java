/*
 * Common type of the RPC request bodies; its Companion provides a polymorphic serializer over
 * them.
 */
package app.rpc2;

import kotlinx.serialization.Serializable;

@Serializable
public interface RpcRequestInfo {
    public static final RpcRequestInfoCompanion Companion = RpcRequestInfoCompanion.INSTANCE;
}
