/*
 * Reads and writes Quantity as a single string, and serializing writes the stored text unchanged.
 * Under a JSON decoder, a number that fits in an int becomes an upper-case hex string with a 0x
 * prefix. Other content must be 0x followed only by hex digits, or IllegalArgumentException is
 * thrown. A non-JSON decoder reads a plain string with no check.
 */
package wallet.rpc;

import java.util.Locale;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class QuantitySerializer implements kotlinx.serialization.KSerializer<Object> {
   public static final QuantitySerializer INSTANCE = new QuantitySerializer();
   public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Quantity", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

   @Override
   public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
      Quantity quantity = (Quantity) value;
      encoder.encodeString(quantity.value);
   }

   // JSON input may be a numeric literal (re-encoded as upper-case hex) or a "0x"-prefixed hex string.
   @Override
   public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      if (decoder instanceof kotlinx.serialization.json.JsonDecoder) {
         kotlinx.serialization.json.JsonPrimitive primitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(((kotlinx.serialization.json.JsonDecoder) decoder).decodeJsonElement());
         Integer intValue = null;
         Long longValue = null;

         try {
            String content = primitive.getContent();
            longValue = kotlinx.serialization.json.JsonElementKt.getLongOrNull(primitive);
         } catch (kotlinx.serialization.SerializationException notNumeric) {
            // Not a numeric literal; fall through to the hex check.
         }

         if (longValue != null) {
            long number = longValue;
            // A number outside the int range, such as 4294967296, leaves intValue null and then
            // fails the hex check because its content has no 0x prefix.
            if (-2147483648L <= number && number <= 2147483647L) {
               intValue = (int) number;
            }
         }

         if (intValue == null) {
            String content = primitive.getContent();
            int i = 0;
            // ignoreCase is false, so only a lower-case 0x prefix is accepted and 0X10 throws.
            if (kotlin.text.StringsKt.startsWith(content, "0x", false)) {
               String digits = content.substring(2);
               while (true) {
                  // Reaching the end of the digits accepts the whole original content; a bare 0x
                  // with no digits is accepted as is.
                  if (i >= digits.length()) {
                     return new Quantity(content);
                  }
                  char c = digits.charAt(i);
                  // Accepts 0-9, a-f and A-F. For example, 0x1fZ breaks at Z and throws.
                  if (!Character.isDigit(c) && ('a' > c || c >= 'g') && ('A' > c || c >= 'G')) {
                     break;
                  }
                  i++;
               }
            }

            throw new IllegalArgumentException("Unable to decode as a Quantity");
         }

         int number = intValue;
         kotlin.text.CharsKt.checkRadix(16);
         // For example, 255 gives ff, which is upper-cased to FF, and the result is 0xFF.
         String hex = Integer.toString(number, 16);
         String upperHex = hex.toUpperCase(Locale.ROOT);
         String result = "0x".concat(upperHex);
         return new Quantity(result);
      }

      String content = decoder.decodeString();
      return new Quantity(content);
   }
}
