/*
 * Encodes and decodes EmailAddressAccount as a structure named "email" that holds a single
 * required string element, "address". The descriptor is built once in the static block and shared
 * by serialize, deserialize and childSerializers, and index 0 in every call refers to that one
 * element. Decoding collects the string and a seen bit mask, then leaves the required-field check
 * to the account constructor.
 */
package app.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EmailAddressSerializer implements GeneratedSerializer {
   public static final EmailAddressSerializer INSTANCE = new EmailAddressSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The final 1 is the element count. It must match the number of addElement calls and the
      // length of the childSerializers array.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("email", INSTANCE, 1);
      // false marks the element as not optional, so input without "address" is rejected once the
      // constructor checks the mask.
      pluginDescriptor.addElement("address", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      EmailAddressAccount account = (EmailAddressAccount) value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, account.emailAddress);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen = 0;
      String emailAddress = null;
      boolean unknownIndex = true;

      // Read elements until the decoder reports the end of the structure (-1).
      while (unknownIndex) {
         int index = composite.decodeElementIndex(descriptor);
         boolean keepReading;
         switch (index) {
            case -1:
               keepReading = false;
               break;
            case 0:
               // If the address appears twice, the later value overwrites the earlier one, and
               // ORing the bit again leaves seen at 1.
               emailAddress = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               keepReading = true;
               break;
            default:
               // Any other index, such as the decoder's value for an unrecognised name, is handed
               // to unknownField, and no account is returned.
               errors.SerializationErrors.unknownField(index);
               return null;
         }

         unknownIndex = keepReading;
      }

      composite.endStructure(descriptor);
      // The decoded string comes first and the mask last, so the constructor rather than this loop
      // rejects input that never contained the address.
      return new EmailAddressAccount(emailAddress, seen);
   }
}
