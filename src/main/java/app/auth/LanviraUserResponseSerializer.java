/*
 * Encodes and decodes LanviraUserResponse as a three-element structure named
 * "io.lanvira.auth.session.LanviraUserResponse". Element indexes 0 to 2 match four things: the
 * descriptor order, the seen-bit positions, the slots of LanviraUserResponse.childSerializers and
 * the constructor's checks. All four must change together. Decoding gathers the values plus a
 * presence mask and leaves the required-field check to the constructor. Encoding omits mfa_methods
 * when it equals the empty default.
 */
package app.auth;

import errors.SerializationErrors;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

public final class LanviraUserResponseSerializer implements GeneratedSerializer {
    /**
     * This instance is created before the static block runs, because the descriptor there is built
     * with it.
     */
    public static final LanviraUserResponseSerializer INSTANCE = new LanviraUserResponseSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Reuses the list serializers built in LanviraUserResponse. Slot 0 there is null because id
        // uses StringSerializer directly.
        KSerializer[] serializers = LanviraUserResponse.childSerializers;
        // Reading LanviraUserResponse.childSerializers runs that class's static initializer first
        // if it has not run yet.
        KSerializer linkedAccounts = serializers[1];
        KSerializer mfaMethods = serializers[2];
        return new KSerializer[]{StringSerializer.INSTANCE, linkedAccounts, mfaMethods};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        LanviraUserResponse value = (LanviraUserResponse) obj;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        KSerializer[] serializers = LanviraUserResponse.childSerializers;
        String id = value.id;
        List mfaMethods = value.mfaMethods;
        output.encodeStringElement(serialDesc, 0, id);
        output.encodeSerializableElement(serialDesc, 1, serializers[1], value.linkedAccounts);
        // mfa_methods is optional: skipped when it holds the empty default unless defaults are encoded
        boolean encodeMfaMethods = false;
        // The element is written when the format asks for defaults or when the list differs from
        // an empty list under List.equals, so any empty list counts as the default. When the
        // element is omitted, a later decode leaves bit 4 clear and the constructor restores an
        // empty list.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(mfaMethods, kotlin.collections.CollectionsKt.emptyList())) {
            encodeMfaMethods = true;
        }

        if (encodeMfaMethods) {
            output.encodeSerializableElement(serialDesc, 2, serializers[2], mfaMethods);
        }

        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        KSerializer[] serializers = LanviraUserResponse.childSerializers;
        int seen = 0;
        boolean reading = true;
        String id = null;
        List linkedAccounts = null;
        List mfaMethods = null;

        while (reading) {
            // -1 is the end-of-structure marker, and each other index selects one element.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDesc, 0);
                    // Bits follow the element index: index n sets bit 1 << n, so index 2 sets 4.
                    seen |= 1;
                    break;
                case 1:
                    linkedAccounts = (List) input.decodeSerializableElement(serialDesc, 1, serializers[1], linkedAccounts);
                    seen |= 2;
                    break;
                case 2:
                    mfaMethods = (List) input.decodeSerializableElement(serialDesc, 2, serializers[2], mfaMethods);
                    seen |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 is passed to SerializationErrors.unknownField, and
                    // the method returns null without calling endStructure.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        input.endStructure(serialDesc);
        // No presence check happens here. The constructor rejects any mask that lacks bit 1 or bit
        // 2.
        return new LanviraUserResponse(seen, id, linkedAccounts, mfaMethods);
    }

    static {
        PluginGeneratedSerialDescriptor generated;
        generated = new PluginGeneratedSerialDescriptor("io.lanvira.auth.session.LanviraUserResponse", INSTANCE, 3);
        generated.addElement("id", false);
        generated.addElement("linked_accounts", false);
        // true marks mfa_methods as optional, which matches the empty-list default in
        // LanviraUserResponse's constructor. id and linked_accounts are added as required.
        generated.addElement("mfa_methods", true);
        descriptor = generated;
    }
}
