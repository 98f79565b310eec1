package wallet.rpc;

import mb.a1_2;
import mb.l1_2;

/**
 * Serializer for SignRpcResponse. It has one required string field, signature, at index 0.
 */
public final class SignRpcResponseSerializer implements mb.d0_2 {
   public static final SignRpcResponseSerializer INSTANCE;
   private static final kb.e_2 descriptor;

   @Override
   public final ib.a_2[] a() {
      return new ib.a_2[]{l1_2.a};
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
      SignRpcResponse response = (SignRpcResponse) value;
      kb.e_2 desc = SignRpcResponseSerializer.descriptor;
      lb.b_2 composite = encoder.a(desc);
      composite.e(desc, 0, response.signature);
      composite.b(desc);
   }

   @Override
   public final Object e(lb.c_2 decoder) {
      kb.e_2 desc = SignRpcResponseSerializer.descriptor;
      lb.a_2 composite = decoder.a(desc);
      String signature = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         // -1 ends the object, and 0 is signature. Any other index goes to ec.x_2.c, and decoding
         // yields null.
         int index = composite.z(desc);
         if (index != -1) {
            if (index == 0) {
               signature = composite.K(desc, 0);
               // Plain assignment is enough with one field. A missing signature leaves seen at 0,
               // which the constructor rejects.
               seen = 1;
               continue;
            }
            ec.x_2.c(index);
            return null;
         }
         reading = false;
      }

      // The structure is ended before the result is built.
      composite.b(desc);
      return new SignRpcResponse(signature, seen);
   }

   static {
      INSTANCE = new SignRpcResponseSerializer();
      a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.rpc.ethereum.WalletApiEthereumSecp256k1SignRpcResponse", INSTANCE, 1);
      generated.l("signature", false);
      descriptor = generated;
   }
}
