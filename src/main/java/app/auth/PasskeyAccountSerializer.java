/*
 * Encodes and decodes PasskeyAccount as a structure named "passkey" with ten required elements,
 * whose indices 0 to 9 follow the account's field order. The static descriptor fixes those
 * indices, and childSerializers lists one serializer per index. serialize writes all ten elements
 * in order, while deserialize reads them in any order and builds a bit mask. Required-field
 * checking is left to the PasskeyAccount constructor, which receives the mask along with the
 * decoded values.
 */
package app.auth;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyAccountSerializer implements GeneratedSerializer {
   public static final PasskeyAccountSerializer INSTANCE = new PasskeyAccountSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // 10 is the element count and must equal the ten addElement calls and the childSerializers
      // array length. Adding a field means extending all three, plus serialize, deserialize and
      // the constructor mask.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("passkey", INSTANCE, 10);
      pluginDescriptor.addElement("credential_id", false);
      pluginDescriptor.addElement("authenticator_name", false);
      pluginDescriptor.addElement("created_with_browser", false);
      pluginDescriptor.addElement("created_with_os", false);
      pluginDescriptor.addElement("created_with_device", false);
      pluginDescriptor.addElement("public_key", false);
      // enrolled_in_mfa and verified_at are the only primitive-typed elements. Every element,
      // nullable or not, is declared non-optional.
      pluginDescriptor.addElement("enrolled_in_mfa", false);
      pluginDescriptor.addElement("verified_at", false);
      pluginDescriptor.addElement("first_verified_at", false);
      pluginDescriptor.addElement("latest_verified_at", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Each nullable wrapper is built separately but from the same StringSerializer. Their
      // positions in the returned array must line up with descriptor indices 1 to 5.
      KSerializer nullableAuthenticatorName = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableBrowser = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableOs = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableDevice = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullablePublicKey = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      KSerializer nullableFirstVerifiedAt = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer);
      KSerializer nullableLatestVerifiedAt = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer);
      // Index 6 uses the plain BooleanSerializer and index 7 the plain LongSerializer, because
      // enrolledInMfa and verifiedAt are primitives that cannot hold null.
      return new KSerializer[]{
         stringSerializer,
         nullableAuthenticatorName,
         nullableBrowser,
         nullableOs,
         nullableDevice,
         nullablePublicKey,
         BooleanSerializer.INSTANCE,
         longSerializer,
         nullableFirstVerifiedAt,
         nullableLatestVerifiedAt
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
      PasskeyAccount account = (PasskeyAccount) value;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, account.credentialId);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // A null authenticator name, browser, OS, device or public key is passed to
      // encodeNullableSerializableElement, which encodes null instead of calling the String
      // serializer.
      composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, account.authenticatorName);
      composite.encodeNullableSerializableElement(descriptor, 2, stringSerializer, account.createdWithBrowser);
      composite.encodeNullableSerializableElement(descriptor, 3, stringSerializer, account.createdWithOs);
      composite.encodeNullableSerializableElement(descriptor, 4, stringSerializer, account.createdWithDevice);
      composite.encodeNullableSerializableElement(descriptor, 5, stringSerializer, account.publicKey);
      // The boolean and the long go through their dedicated primitive encoders, which have no null
      // case.
      composite.encodeBooleanElement(descriptor, 6, account.enrolledInMfa);
      composite.encodeLongElement(descriptor, 7, account.verifiedAt);
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      composite.encodeNullableSerializableElement(descriptor, 8, longSerializer, account.firstVerifiedAt);
      composite.encodeNullableSerializableElement(descriptor, 9, longSerializer, account.latestVerifiedAt);
      composite.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen = 0;
      String credentialId = null;
      String authenticatorName = null;
      String createdWithBrowser = null;
      String createdWithOs = null;
      String createdWithDevice = null;
      String publicKey = null;
      // These are starting values for the primitives. If enrolled_in_mfa or verified_at never
      // arrives, its missing bit makes the constructor throw, so false and 0 never end up in a
      // built account.
      boolean enrolledInMfa = false;
      long verifiedAt = 0L;
      Long firstVerifiedAt = null;
      Long latestVerifiedAt = null;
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
               credentialId = composite.decodeStringElement(descriptor, 0);
               seen |= 1;
               keepReading = true;
               break;
            case 1:
               // Each nullable element passes its current value as the previous value. A repeated
               // element replaces that value while the OR leaves the bit unchanged; for example,
               // seen stays 2 after reading authenticator_name twice.
               authenticatorName = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, authenticatorName);
               seen |= 2;
               keepReading = true;
               break;
            case 2:
               createdWithBrowser = (String) composite
                  .decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, createdWithBrowser);
               seen |= 4;
               keepReading = true;
               break;
            case 3:
               createdWithOs = (String) composite
                  .decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, createdWithOs);
               seen |= 8;
               keepReading = true;
               break;
            case 4:
               createdWithDevice = (String) composite
                  .decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, createdWithDevice);
               seen |= 16;
               keepReading = true;
               break;
            case 5:
               publicKey = (String) composite
                  .decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, publicKey);
               seen |= 32;
               keepReading = true;
               break;
            case 6:
               // decodeBooleanElement and decodeLongElement return primitives, so these fields
               // need no cast.
               enrolledInMfa = composite.decodeBooleanElement(descriptor, 6);
               seen |= 64;
               keepReading = true;
               break;
            case 7:
               verifiedAt = composite.decodeLongElement(descriptor, 7);
               seen |= 128;
               keepReading = true;
               break;
            case 8:
               firstVerifiedAt = (Long) composite
                  .decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, firstVerifiedAt);
               seen |= 256;
               keepReading = true;
               break;
            case 9:
               latestVerifiedAt = (Long) composite
                  .decodeNullableSerializableElement(descriptor, 9, LongSerializer.INSTANCE, latestVerifiedAt);
               seen |= 512;
               keepReading = true;
               break;
            default:
               // Any other index, such as the decoder's value for an unrecognised name, goes to
               // unknownField, and deserialize returns null instead of an account.
               errors.SerializationErrors.unknownField(index);
               return null;
         }

         unknownIndex = keepReading;
      }

      // endStructure runs only after the -1 end marker, since the early return above skips it.
      composite.endStructure(descriptor);
      // The mask is the first constructor argument, followed by the values in descriptor order.
      return
         new PasskeyAccount(
            seen, credentialId, authenticatorName, createdWithBrowser, createdWithOs, createdWithDevice, publicKey, enrolledInMfa, verifiedAt, firstVerifiedAt, latestVerifiedAt
         );
   }
}
