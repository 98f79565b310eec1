/*
 * Wraps a quantity string that QuantitySerializer reads and writes as a single string primitive.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable(
   with = QuantitySerializer.class
)
public final class Quantity {
   public static final QuantityCompanion Companion = new QuantityCompanion();
   public final String value;

   public Quantity(String value) {
      this.value = value;
   }
}
