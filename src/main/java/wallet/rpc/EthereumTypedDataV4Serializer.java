package wallet.rpc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.a1_2;
import mb.l1_2;

/**
 * Serializer for EthereumTypedDataV4. Its four required fields are at indices 0 to 3: domain,
 * types, message, primary_type.
 */
public final class EthereumTypedDataV4Serializer implements mb.d0_2 {
   public static final EthereumTypedDataV4Serializer INSTANCE;
   private static final kb.e_2 descriptor;

   @Override
   public final ib.a_2[] a() {
      // Element serializers must stay in descriptor index order. Only types takes its serializer
      // from the shared array.
      ib.a_2 typesSerializer = EthereumTypedDataV4.serializers[1];
      return new ib.a_2[]{nb.p_2.a, typesSerializer, nb.p_2.a, l1_2.a};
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
      EthereumTypedDataV4 typedData = (EthereumTypedDataV4) value;
      kb.e_2 desc = EthereumTypedDataV4Serializer.descriptor;
      lb.b_2 composite = encoder.a(desc);
      ib.a_2[] serializers = EthereumTypedDataV4.serializers;
      nb.p_2 objectSerializer = nb.p_2.a;
      // Fields are written in index order. primaryType goes out under the key primary_type.
      composite.z(desc, 0, objectSerializer, typedData.domain);
      composite.z(desc, 1, serializers[1], typedData.types);
      composite.z(desc, 2, objectSerializer, typedData.message);
      composite.e(desc, 3, typedData.primaryType);
      composite.b(desc);
   }

   @Override
   public final Object e(lb.c_2 decoder) {
      kb.e_2 desc = EthereumTypedDataV4Serializer.descriptor;
      lb.a_2 composite = decoder.a(desc);
      ib.a_2[] serializers = EthereumTypedDataV4.serializers;
      int seen = 0;
      nb.n_2 domain = null;
      Map types = null;
      nb.n_2 message = null;
      String primaryType = null;
      boolean reading = true;

      while (reading) {
         int index = composite.z(desc);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            domain = (nb.n_2) composite.u(desc, 0, nb.p_2.a, domain);
            // Each field sets its own bit, so all four present gives seen 15, the value the
            // constructor requires.
            seen |= 1;
            break;
         case 1:
            types = (Map) composite.u(desc, 1, serializers[1], types);
            seen |= 2;
            break;
         case 2:
            message = (nb.n_2) composite.u(desc, 2, nb.p_2.a, message);
            seen |= 4;
            break;
         case 3:
            primaryType = composite.K(desc, 3);
            seen |= 8;
            break;
         default:
            // Unknown index: reported through ec.x_2.c, and decoding yields null.
            ec.x_2.c(index);
            return null;
         }
      }

      composite.b(desc);
      return new EthereumTypedDataV4(seen, domain, types, message, primaryType);
   }

   static {
      INSTANCE = new EthereumTypedDataV4Serializer();
      a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.rpc.ethereum.EthereumTypedDataV4", INSTANCE, 4);
      generated.l("domain", false);
      generated.l("types", false);
      generated.l("message", false);
      generated.l("primary_type", false);
      // Lets "primary_type" also be read from the "primaryType" key.
      JsonNamesAnnotation alternativeNames = new JsonNamesAnnotation(new String[]{"primaryType"});
      int index = generated.d;
      List[] annotations = generated.f;
      List list = annotations[index];
      // The per-element annotation list can be null until first used, so it is created here with
      // room for the one alias.
      if (list == null) {
         list = new ArrayList<>(1);
         annotations[generated.d] = list;
      }

      list.add(alternativeNames);
      // descriptor is assigned only after the alias is attached, so every reader sees it.
      descriptor = generated;
   }
}
