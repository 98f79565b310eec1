package wallet.rpc;

import mb.a1_2;
import mb.l1_2;

/**
 * Serializer for DomainType. It has two required strings, name at index 0 and type at index 1.
 */
public final class DomainTypeSerializer implements mb.d0_2 {
   public static final DomainTypeSerializer INSTANCE;
   private static final kb.e_2 descriptor;

   @Override
   public final ib.a_2[] a() {
      return new ib.a_2[]{l1_2.a, l1_2.a};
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
      DomainType domainType = (DomainType) value;
      kb.e_2 desc = DomainTypeSerializer.descriptor;
      // Both fields are always encoded, in index order.
      lb.b_2 composite = encoder.a(desc);
      composite.e(desc, 0, domainType.name);
      composite.e(desc, 1, domainType.type);
      composite.b(desc);
   }

   @Override
   public final Object e(lb.c_2 decoder) {
      kb.e_2 desc = DomainTypeSerializer.descriptor;
      lb.a_2 composite = decoder.a(desc);
      String name = null;
      String type = null;
      int seen = 0;
      boolean reading = true;

      while (reading) {
         // Fields may arrive in any order. name sets bit 0 and type sets bit 1, so both present
         // gives 3.
         int index = composite.z(desc);
         switch (index) {
         case -1:
            reading = false;
            break;
         case 0:
            name = composite.K(desc, 0);
            seen |= 1;
            break;
         case 1:
            type = composite.K(desc, 1);
            seen |= 2;
            break;
         default:
            // Unknown index: reported through ec.x_2.c, and decoding yields null.
            ec.x_2.c(index);
            return null;
         }
      }

      composite.b(desc);
      return new DomainType(seen, name, type);
   }

   static {
      INSTANCE = new DomainTypeSerializer();
      a1_2 generated = new a1_2("io.lanvira.wallet.walletApi.rpc.ethereum.EthereumTypedDataV4.DomainType", INSTANCE, 2);
      generated.l("name", false);
      generated.l("type", false);
      descriptor = generated;
   }
}
