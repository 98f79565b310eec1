package wallet.rpc;

import java.util.Locale;

import mb.e1;

/**
 * Encodes the stored string unchanged, so output is always a string even when the input was a
 * number.
 */
public final class QuantitySerializer implements ib.a_2 {
   public static final QuantitySerializer INSTANCE = new QuantitySerializer();
   public static final e1 descriptor = j4.b_2.L("Quantity");

   @Override
   public final kb.e_2 c() {
      return descriptor;
   }

   @Override
   public final void d(lb.d_2 encoder, Object value) {
      Quantity quantity = (Quantity) value;
      encoder.C(quantity.value);
   }

   // JSON input may be a numeric literal (re-encoded as upper-case hex) or a "0x"-prefixed hex string.
   @Override
   public final Object e(lb.c_2 decoder) {
      // Only JSON decoders take the lenient path. Other decoders read a plain string and keep it
      // as-is.
      if (decoder instanceof nb.l_2) {
         nb.d0_2 primitive = nb.o_2.e(((nb.l_2) decoder).v());
         Integer intValue = null;
         Long longValue = null;

         try {
            String content = primitive.c();
            longValue = new ob.f0_2(content).i();
         } catch (ob.m_2 notNumeric) {
            // Not a numeric literal; fall through to the hex check.
         }

         if (longValue != null) {
            long number = longValue;
            // Numbers outside the int range are not converted. They fall through to the hex check,
            // so 4294967296 given as a number is rejected.
            if (-2147483648L <= number && number <= 2147483647L) {
               intValue = (int) number;
            }
         }

         if (intValue == null) {
            String content = primitive.c();
            int i = 0;
            if (ma.o_2.w0(content, "0x", false)) {
               String digits = content.substring(2);
               while (true) {
                  if (i >= digits.length()) {
                     return new Quantity(content);
                  }
                  char c = digits.charAt(i);
                  // Accepts 0-9, a-f and A-F after the prefix. A bare "0x" with no digits is
                  // accepted too.
                  if (!Character.isDigit(c) && ('a' > c || c >= 'g') && ('A' > c || c >= 'G')) {
                     break;
                  }
                  i++;
               }
            }

            androidx.lifecycle.o_2.n("Unable to decode as a Quantity");
            return null;
         }

         int number = intValue;
         n3.b_2.I(16);
         // Example: 255 becomes "0xFF". Negative values keep their sign, so -1 becomes "0x-1".
         String hex = Integer.toString(number, 16);
         String upperHex = hex.toUpperCase(Locale.ROOT);
         String result = "0x".concat(upperHex);
         return new Quantity(result);
      }

      String content = decoder.F();
      return new Quantity(content);
   }
}
