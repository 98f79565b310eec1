package wallet.rpc;

import mb.a1_2;
import mb.l1_2;

/**
 * Serializer for three required fields: transaction_id, hash, and caip2. caip2 is handled by
 * Caip2ChainIdSerializer.
 */
public final class SendTransactionResponseDataSerializer implements mb.d0_2 {
   public static final SendTransactionResponseDataSerializer INSTANCE;
   private static final kb.e_2 descriptor;

   @Override
   public final ib.a_2[] a() {
      return new ib.a_2[]{l1_2.a, l1_2.a, Caip2ChainIdSerializer.instance};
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
      SendTransactionResponseData data = (SendTransactionResponseData) value;
      kb.e_2 desc = SendTransactionResponseDataSerializer.descriptor;
      lb.b_2 composite = encoder.a(desc);
      // The JSON key is transaction_id, while the Java field is transactionId.
      composite.e(desc, 0, data.transactionId);
      composite.e(desc, 1, data.hash);
      composite.z(desc, 2, Caip2ChainIdSerializer.instance, data.caip2);
      composite.b(desc);
   }

   @Override
   public final Object e(lb.c_2 decoder) {
      kb.e_2 desc = SendTransactionResponseDataSerializer.descriptor;
      lb.a_2 composite = decoder.a(desc);
      String transactionId = null;
      boolean reading = true;
      int seen = 0;
      String hash = null;
      Caip2ChainId caip2 = null;

      while (reading) {
         // The three fields set bits worth 1, 2 and 4, so all present gives 7, which the
         // constructor requires.
         int index = composite.z(desc);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            transactionId = composite.K(desc, 0);
            seen |= 1;
            break;
         case 1:
            hash = composite.K(desc, 1);
            seen |= 2;
            break;
         case 2:
            caip2 = (Caip2ChainId) composite.u(desc, 2, Caip2ChainIdSerializer.instance, caip2);
            seen |= 4;
            break;
         default:
            // Unknown index: reported through ec.x_2.c, and decoding yields null.
            ec.x_2.c(index);
            return null;
         }
      }

      composite.b(desc);
      return new SendTransactionResponseData(seen, transactionId, hash, caip2);
   }

   static {
      INSTANCE = new SendTransactionResponseDataSerializer();
      a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSendTransactionRpcResponseData", INSTANCE, 3);
      // Names must stay in the same order as the indices used in d and e.
      generated.l("transaction_id", false);
      generated.l("hash", false);
      generated.l("caip2", false);
      descriptor = generated;
   }
}
