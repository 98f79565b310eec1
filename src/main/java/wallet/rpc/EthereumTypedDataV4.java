/*
 * Models a typed-data signing payload with four required parts: domain and message kept as raw
 * JSON elements, a types map, and the primary type name. EthereumTypedDataV4Serializer builds
 * instances and passes a bit mask of the decoded fields. The constructor throws a missing-field
 * exception unless all four bits are set. The static serializers array holds the map serializer
 * that the serializer class reads for the types element.
 */
package wallet.rpc;

import java.util.Map;

import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class EthereumTypedDataV4 {
   public static final EthereumTypedDataV4Companion Companion;
   public static final kotlinx.serialization.KSerializer[] serializers;
   public final kotlinx.serialization.json.JsonElement domain;
   /**
    * When decoded through serializers[1], this maps each type name to a list of DomainType
    * entries, and entry order is kept.
    */
   public final Map types;
   public final kotlinx.serialization.json.JsonElement message;
   public final String primaryType;

   // Bits 0 to 3 of seen mark which of the four fields were present while decoding.
   public EthereumTypedDataV4(int seen, kotlinx.serialization.json.JsonElement domain, Map types, kotlinx.serialization.json.JsonElement message, String primaryType) {
      // 15 is binary 1111, one bit per field. For example, a mask of 11 (binary 1011, message
      // missing) fails.
      if (15 != (seen & 15)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, EthereumTypedDataV4Serializer.INSTANCE.getDescriptor());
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
      // Folds as ((domain * 31 + types) * 31 + message) * 31 + primaryType, so every field must be
      // non-null.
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
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.domain, typedData.domain)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.types, typedData.types)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, typedData.message)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.primaryType, typedData.primaryType);
         }
      }
   }

   static {
      Companion = new EthereumTypedDataV4Companion();
      // Only "types" (a map of domain type lists) needs an explicit child serializer.
      serializers = new kotlinx.serialization.KSerializer[]{null, new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, new kotlinx.serialization.internal.ArrayListSerializer(DomainTypeSerializer.INSTANCE)), null, null};
   }
}
