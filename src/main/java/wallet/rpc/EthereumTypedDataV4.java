package wallet.rpc;

import java.util.Map;

import mb.l1_2;

/**
 * Typed-data payload. All four fields are required when decoded.
 */
@ib.h_2
public final class EthereumTypedDataV4 {
   public static final EthereumTypedDataV4Companion Companion;
   /**
    * Indexed like the descriptor. Only slot 1 is ever read, and slots 0, 2 and 3 stay null.
    */
   public static final ib.a_2[] serializers;
   public final nb.n_2 domain;
   public final Map types;
   public final nb.n_2 message;
   public final String primaryType;

   // Bits 0 to 3 of seen mark which of the four fields were present while decoding.
   public EthereumTypedDataV4(int seen, nb.n_2 domain, Map types, nb.n_2 message, String primaryType) {
      // Mask 15 covers bits 0 to 3. For example, seen 11 (binary 1011, message missing) fails the
      // check.
      if (15 != (seen & 15)) {
         mb.y0_2.j(seen, 15, EthereumTypedDataV4Serializer.INSTANCE.c());
         throw null;
      }
      this.domain = domain;
      this.types = types;
      this.message = message;
      this.primaryType = primaryType;
   }

   @Override
   public final String toString() {
      return "EthereumTypedDataV4(domain=" + this.domain + ", types=" + this.types + ", message=" + this.message + ", primaryType=" + this.primaryType + ")";
   }

   @Override
   public final int hashCode() {
      int result = this.domain.hashCode();
      // Fields combine in declaration order with multiplier 31, so reordering them changes the
      // hash values.
      result = (result * 31 + this.types.hashCode()) * 31 + this.message.hashCode();
      return result * 31 + this.primaryType.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EthereumTypedDataV4)) {
         return false;
      } else {
         EthereumTypedDataV4 typedData = (EthereumTypedDataV4) other;
         if (!fa.i_2.a(this.domain, typedData.domain)) {
            return false;
         } else if (!fa.i_2.a(this.types, typedData.types)) {
            return false;
         } else if (!fa.i_2.a(this.message, typedData.message)) {
            return false;
         } else {
            return fa.i_2.a(this.primaryType, typedData.primaryType);
         }
      }
   }

   static {
      Companion = new EthereumTypedDataV4Companion();
      // Only "types" (a map of domain type lists) needs an explicit child serializer.
      serializers = new ib.a_2[]{null, new mb.f0_2(l1_2.a, new mb.d_2(DomainTypeSerializer.INSTANCE, 0), 1), null, null};
   }
}
