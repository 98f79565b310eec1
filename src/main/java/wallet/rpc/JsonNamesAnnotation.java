package wallet.rpc;

import java.util.Arrays;

/**
 * Hand-built instance of the JsonNames annotation interface, so a descriptor can carry alternative
 * JSON keys.
 */
public final class JsonNamesAnnotation implements nb.v_2 {
   public final String[] names;

   public JsonNamesAnnotation(String[] names) {
      this.names = names;
   }

   @Override
   public final Class annotationType() {
      return nb.v_2.class;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof nb.v_2)) {
         return false;
      } else {
         nb.v_2 annotation = (nb.v_2) other;
         // Any implementation of the annotation interface with equal names compares equal, not
         // only this class.
         return Arrays.equals(this.names, annotation.names());
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.names) ^ 0x17afccb8;
   }

   @Override
   public final String toString() {
      return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.names) + ")";
   }

   @Override
   public final String[] names() {
      return this.names;
   }
}
