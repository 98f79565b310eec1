/*
 * An immutable pair of strings, name and type, with value equality. DomainTypeSerializer builds it
 * through the mask constructor, which throws a missing-field exception unless both fields were
 * decoded.
 */
package wallet.rpc;

@kotlinx.serialization.Serializable
public final class DomainType {
   public static final DomainTypeCompanion Companion = new DomainTypeCompanion();
   public final String name;
   public final String type;

   // Bits 0 and 1 of seen mark that "name" and "type" were present while decoding.
   public DomainType(int seen, String name, String type) {
      if (3 != (seen & 3)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, DomainTypeSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws, and the throw null only satisfies flow
         // analysis; its message lists the descriptor elements whose bits are clear.
         throw null;
      }
      this.name = name;
      this.type = type;
   }

   @Override
   public final String toString() {
      return "DomainType(name=" + this.name + ", type=" + this.type + ")";
   }

   @Override
   public final int hashCode() {
      // Folds as name.hashCode() * 31 + type.hashCode(), so both fields must be non-null.
      int result = this.name.hashCode();
      return result * 31 + this.type.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DomainType)) {
         return false;
      } else {
         DomainType domainType = (DomainType) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, domainType.name)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.type, domainType.type);
         }
      }
   }
}
