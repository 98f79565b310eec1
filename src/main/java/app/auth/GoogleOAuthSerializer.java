/*
 * Encodes and decodes GoogleOAuthAccount as a structure named "google_oauth" with five required
 * elements in a fixed order: subject, email, name, first_verified_at and latest_verified_at. The
 * descriptor built in the static block fixes each element's index, and serialize, deserialize and
 * childSerializers all rely on the same indices 0 to 4. Decoding accepts elements in any order and
 * records each one in a bit mask. It then hands the mask to the account constructor, which
 * enforces that all five appeared.
 */
package app.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GoogleOAuthSerializer implements GeneratedSerializer {
   public static final GoogleOAuthSerializer INSTANCE = new GoogleOAuthSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // 5 is the element count and must equal both the number of addElement calls below and the
      // childSerializers length.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("google_oauth", INSTANCE, 5);
      pluginDescriptor.addElement("subject", false);
      pluginDescriptor.addElement("email", false);
      pluginDescriptor.addElement("name", false);
      // Every element is declared non-optional, including the three nullable ones. An element
      // present with a null value sets its bit and passes the constructor check, but an absent
      // element leaves its bit clear and fails it.
      pluginDescriptor.addElement("first_verified_at", false);
      pluginDescriptor.addElement("latest_verified_at", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Order must match the descriptor: two plain strings, then three entries passed through
      // BuiltinSerializersKt.getNullable for name and the two Integer timestamps.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{
         stringSerializer,
         stringSerializer,
         kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
         kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)
      };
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
      GoogleOAuthAccount account = (GoogleOAuthAccount) value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, account.subject);
      composite.encodeStringElement(descriptor, 1, account.email);
      // The nullable name and timestamps go through encodeNullableSerializableElement, so a null
      // value is encoded as null instead of being passed to the String or Int serializer.
      composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, account.name);
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      composite.encodeNullableSerializableElement(descriptor, 3, intSerializer, account.firstVerifiedAt);
      composite.encodeNullableSerializableElement(descriptor, 4, intSerializer, account.latestVerifiedAt);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen = 0;
      boolean reading = true;
      String subject = null;
      String email = null;
      String name = null;
      Integer firstVerifiedAt = null;
      Integer latestVerifiedAt = null;

      // Read elements until the decoder reports the end of the structure (-1).
      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         boolean keepReading;
         switch (index) {
            case -1:
               keepReading = false;
               break;
            case 0:
               subject = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               keepReading = true;
               break;
            case 1:
               email = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
               keepReading = true;
               break;
            case 2:
               // The current value is passed as the previous value. A duplicate element simply
               // replaces it, and its bit stays set.
               name = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
               seen |= 4;
               keepReading = true;
               break;
            case 3:
               firstVerifiedAt = (Integer) composite
                  .decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, firstVerifiedAt);
               seen |= 8;
               keepReading = true;
               break;
            case 4:
               latestVerifiedAt = (Integer) composite
                  .decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, latestVerifiedAt);
               seen |= 16;
               keepReading = true;
               break;
            default:
               // Any other index, such as the decoder's value for an unrecognised name, goes to
               // unknownField, and deserialize returns null without building an account.
               errors.SerializationErrors.unknownField(index);
               return null;
         }

         reading = keepReading;
      }

      composite.endStructure(descriptor);
      // The mask is the first argument here, unlike the single-field classes, where it comes last.
      return new GoogleOAuthAccount(seen, subject, email, name, firstVerifiedAt, latestVerifiedAt);
   }
}
