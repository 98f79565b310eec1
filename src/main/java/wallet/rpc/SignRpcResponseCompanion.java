package wallet.rpc;

/**
 * Returns the shared SignRpcResponseSerializer instead of creating one per call.
 */
public final class SignRpcResponseCompanion {
   public final ib.a_2 serializer() {
      return SignRpcResponseSerializer.INSTANCE;
   }
}
