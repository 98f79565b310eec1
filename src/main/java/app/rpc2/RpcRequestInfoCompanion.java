/*
 * Builds the polymorphic serializer for RpcRequestInfo, which covers the Ethereum body and the two
 * Solana signing requests.
 */
package app.rpc2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import java.lang.annotation.Annotation;

public final class RpcRequestInfoCompanion {
    public static final RpcRequestInfoCompanion INSTANCE = new RpcRequestInfoCompanion();

    public final KSerializer<RpcRequestInfo> serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(RpcRequestInfo.class);
        // The class array and serializer array are paired by position, so a new request kind needs
        // an entry in the same slot of both arrays. A new SealedClassSerializer is built on every
        // call.
        return new SealedClassSerializer("io.lanvira.wallet.rpc.RpcRequestInfo", orCreateKotlinClass, new KClass[]{Reflection.getOrCreateKotlinClass(EthereumRpcRequestBody.class), Reflection.getOrCreateKotlinClass(SolanaSignMessageRequest.class), Reflection.getOrCreateKotlinClass(SolanaSignTransactionRequest.class)}, new KSerializer[]{EthereumRpcRequestBodySerializer.INSTANCE, SolanaSignMessageRequestSerializer.INSTANCE, SolanaSignTransactionRequestSerializer.INSTANCE}, new Annotation[0]);
    }
}
