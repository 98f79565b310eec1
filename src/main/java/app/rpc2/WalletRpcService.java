/*
 * Declares four suspending wallet operations as Java-visible methods, each returning either its
 * result or the COROUTINE_SUSPENDED marker, which a caller must check for before using the value.
 */
package app.rpc2;

import wallet.WalletRequestParams;
import app.rpc.RpcRequest;
import kotlin.coroutines.Continuation;
import wallet.solana.SendOptions;
import wallet.solana.SolanaCluster;

public interface WalletRpcService {
    Object fetchSession(RpcRequest authSession, WalletRequestParams openStore, String str, Continuation continuation);

    /**
     * The continuation comes last in each, as Kotlin passes it to a suspend function.
     */
    Object sendRawMessage(WalletRequestParams openStore, String str, byte[] bArr, Continuation continuation);

    Object sendRawTransaction(WalletRequestParams openStore, String str, byte[] bArr, Continuation continuation);

    /**
     * Unlike the other three, signWithKey takes the byte array first and six arguments before the
     * continuation.
     */
    Object signWithKey(byte[] bArr, SolanaCluster solanaTransaction, WalletRequestParams openStore, String str, String str2, SendOptions sendOptions, Continuation continuation);
}
