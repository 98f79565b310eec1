package wallet.rpc;

import mb.a1_2;

/**
 * Serializer for SendTransactionRpcParams. It has one required transaction object at index 0,
 * handled by EthereumTransactionSerializer.
 */
public final class SendTransactionParamsSerializer implements mb.d0_2 {
   public static final SendTransactionParamsSerializer INSTANCE;
   private static final kb.e_2 descriptor;

   @Override
   public final ib.a_2[] a() {
      return new ib.a_2[]{EthereumTransactionSerializer.INSTANCE};
   }

   @Override
   public final ib.a_2[] b() {
      return mb.y0_2.b;
   }

   @Override
   public final kb.e_2 c() {
      return descriptor;
   }

   @Override
   public final void d(lb.d_2 encoder, Object value) {
      SendTransactionRpcParams params = (SendTransactionRpcParams) value;
      kb.e_2 desc = SendTransactionParamsSerializer.descriptor;
      lb.b_2 composite = encoder.a(desc);
      composite.z(desc, 0, EthereumTransactionSerializer.INSTANCE, params.transaction);
      composite.b(desc);
   }

   @Override
   public final Object e(lb.c_2 decoder) {
      kb.e_2 desc = SendTransactionParamsSerializer.descriptor;
      lb.a_2 composite = decoder.a(desc);
      EthereumTransaction transaction = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         int index = composite.z(desc);
         if (index != -1) {
            if (index == 0) {
               transaction = (EthereumTransaction) composite.u(desc, 0, EthereumTransactionSerializer.INSTANCE, transaction);
               // seen becomes 1 only once transaction is read. Without it, the constructor rejects
               // the value.
               seen = 1;
               continue;
            }
            // Unknown index: reported through ec.x_2.c, and decoding yields null.
            ec.x_2.c(index);
            return null;
         }
         reading = false;
      }

      composite.b(desc);
      return new SendTransactionRpcParams(seen, transaction);
   }

   static {
      INSTANCE = new SendTransactionParamsSerializer();
      a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcParams", INSTANCE, 1);
      generated.l("transaction", false);
      descriptor = generated;
   }
}
