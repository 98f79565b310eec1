/*
 * Encodes TelegramAccount as a seven-element structure. Its serial name "telegram" is the tag the
 * linked-account sealed serializer in LanviraUserResponse uses for this type. The element order
 * (telegram_user_id, first_name, last_name, username, photo_url, first_verified_at,
 * latest_verified_at) is shared by the descriptor, childSerializers, encode, decode and the bit
 * mask, so all of them must change together. Decoding collects values plus a presence mask, and
 * the constructor rejects any mask short of 127.
 */
package app.auth;

import errors.SerializationErrors;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TelegramAccountSerializer implements GeneratedSerializer {
    public static final TelegramAccountSerializer INSTANCE = new TelegramAccountSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 0 is non-null. Indexes 1 to 4 are nullable strings, and 5 and 6 are nullable
        // ints.
        final KSerializer firstName = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer lastName = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer username = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer photoUrl = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer firstVerifiedAt = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, firstName, lastName, username, photoUrl, firstVerifiedAt, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final TelegramAccount value = (TelegramAccount) o;
        final SerialDescriptor descriptor = TelegramAccountSerializer.descriptor;
        // beginStructure and endStructure bracket the writes. All seven fields are written on each
        // call, and none is skipped as a default.
        final CompositeEncoder device = encoder.beginStructure(descriptor);
        // telegramUserId is written with encodeStringElement and needs a value. The remaining
        // calls accept null.
        device.encodeStringElement(descriptor, 0, value.telegramUserId);
        device.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.firstName);
        device.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.lastName);
        device.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.username);
        device.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.photoUrl);
        // Uses the plain IntSerializer, because the nullable encode call handles null itself.
        device.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, value.firstVerifiedAt);
        device.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.latestVerifiedAt);
        device.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = TelegramAccountSerializer.descriptor;
        final CompositeDecoder device = decoder.beginStructure(descriptor);
        // Presence mask in which element index n sets bit 1 << n, from 0x1 for telegram_user_id up
        // to 0x40 for latest_verified_at.
        int seen = 0;
        String telegramUserId = null;
        String firstName = null;
        String lastName = null;
        String username = null;
        String photoUrl = null;
        Integer firstVerifiedAt = null;
        Integer latestVerifiedAt = null;
        // Loop flag kept as an int: 1 to continue, 0 once the end marker -1 arrives.
        int reading = 1;
        while (reading != 0) {
            final int index = device.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = 0;
                    // continue re-tests the loop flag, which is now 0, so the loop exits.
                    continue;
                }
                case 0: {
                    telegramUserId = device.decodeStringElement(descriptor, 0);
                    seen |= 0x1;
                    continue;
                }
                case 1: {
                    // The current value is passed back in as the previous value for this element.
                    firstName = (String) device.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, firstName);
                    seen |= 0x2;
                    continue;
                }
                case 2: {
                    lastName = (String) device.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lastName);
                    seen |= 0x4;
                    continue;
                }
                case 3: {
                    username = (String) device.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, username);
                    seen |= 0x8;
                    continue;
                }
                case 4: {
                    photoUrl = (String) device.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, photoUrl);
                    seen |= 0x10;
                    continue;
                }
                case 5: {
                    firstVerifiedAt = (Integer) device.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, firstVerifiedAt);
                    // 0x20 is bit 5. An explicit null here still sets it, so a present null is
                    // accepted where a missing key is not.
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    latestVerifiedAt = (Integer) device.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, latestVerifiedAt);
                    seen |= 0x40;
                    continue;
                }
                default: {
                    // Indexes past 6 go to SerializationErrors.unknownField, and null is returned
                    // without endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
        }
        device.endStructure(descriptor);
        // Argument order must match the constructor: the mask first, then the fields in element
        // order.
        return new TelegramAccount(seen, telegramUserId, firstName, lastName, username, photoUrl, firstVerifiedAt, latestVerifiedAt);
    }

    static {
        // The element count of 7 must equal the number of addElement calls below. All seven are
        // added as non-optional.
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("telegram", TelegramAccountSerializer.INSTANCE, 7);
        descriptor2.addElement("telegram_user_id", false);
        descriptor2.addElement("first_name", false);
        descriptor2.addElement("last_name", false);
        descriptor2.addElement("username", false);
        descriptor2.addElement("photo_url", false);
        descriptor2.addElement("first_verified_at", false);
        descriptor2.addElement("latest_verified_at", false);
        descriptor = descriptor2;
    }
}
