/*
 * Declares four operations, each taking an explicit ContinuationImpl and returning Object; by
 * Kotlin's convention, that Object is either the result or the suspension marker.
 */
package app.rpc2;

import app.rpc.RpcClient;
import app.session.AuthSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wallet.solana.SendOptions;
import wallet.solana.SolanaTransaction;

public interface WalletRpcService {
    Object fetchSession(AuthSession authSession, RpcClient openStore, String str, ContinuationImpl continuation);

    /**
     * Here and in sendRawTransaction, the continuation comes before the byte array, not last.
     */
    Object sendRawMessage(RpcClient openStore, String str, ContinuationImpl continuation, byte[] bArr);

    Object sendRawTransaction(RpcClient openStore, String str, ContinuationImpl continuation, byte[] bArr);

    Object signWithKey(byte[] bArr, SolanaTransaction solanaTransaction, RpcClient openStore, String str, String str2, SendOptions sendOptions, ContinuationImpl continuation);
}
