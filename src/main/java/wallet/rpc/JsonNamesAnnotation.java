/*
 * Implements the JsonNames annotation interface as a plain object, so a descriptor can carry
 * alternative JSON key names at runtime. Equality and hashing compare the names array by content,
 * and annotationType reports JsonNames.
 */
package wallet.rpc;

import java.util.Arrays;

public final class JsonNamesAnnotation implements kotlinx.serialization.json.JsonNames {
   public final String[] names;

   public JsonNamesAnnotation(String[] names) {
      this.names = names;
   }

   @Override
   public final Class annotationType() {
      return kotlinx.serialization.json.JsonNames.class;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof kotlinx.serialization.json.JsonNames)) {
         return false;
      } else {
         kotlinx.serialization.json.JsonNames annotation = (kotlinx.serialization.json.JsonNames) other;
         return Arrays.equals(this.names, annotation.names());
      }
   }

   @Override
   public final int hashCode() {
      // Equal name arrays give equal hashes, which keeps hashCode consistent with equals.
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
