/*
 * Immutable value holding a passkey registration result: three strings, a nested
 * AuthenticatorAttestationResponse, an optional authenticator attachment and a map of client
 * extension results. PasskeyRegistrationResponseSerializer builds instances through the
 * constructor shown, passing a bit mask of the elements it decoded. The constructor rejects a mask
 * that lacks any of the first four elements and fills defaults for the last two. The static
 * serializers array supplies the map serializer that the serializer class uses at element index 5.
 * equals, hashCode and toString each cover all six fields.
 */
package passkey;

import format.ObjectFormatter;
import java.util.Map;

@kotlinx.serialization.Serializable
public final class PasskeyRegistrationResponse {
    public static final PasskeyRegistrationResponseCompanion Companion = new PasskeyRegistrationResponseCompanion();
    /**
     * Indexed by element number. The LinkedHashMapSerializer in slot 5 decodes into a
     * LinkedHashMap, so keys keep their input order.
     */
    public static final kotlinx.serialization.KSerializer[] serializers;
    public final String type;
    public final String id;
    public final String rawId;
    public final AuthenticatorAttestationResponse response;
    public final String authenticatorAttachment;
    /**
     * When set by the constructor from an absent element, this is emptyMap() rather than null.
     */
    public final Map clientExtensionResults;

    static {
        // Only slot 5 is read, for the map built from two StringSerializer.INSTANCE serializers. The nulls keep
        // positions aligned with element indexes.
        serializers = new kotlinx.serialization.KSerializer[]{null, null, null, null, null, new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.json.JsonElementSerializer.INSTANCE)};
    }

    public PasskeyRegistrationResponse(int mask, String type, String id, String rawId, AuthenticatorAttestationResponse response, String authenticatorAttachment, Map clientExtensionResults) {
        // Bits 1, 2, 4 and 8 (type, id, rawId, response) are all required. Example: mask 47
        // (binary 101111) passes. Mask 23 lacks bit 8, so 23 & 15 = 7, not 15, and construction
        // fails.
        if (15 != (mask & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 15, PasskeyRegistrationResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws the missing-field error built from the mask and
            // the descriptor. throw null only closes this branch.
            throw null;
        }
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        // Bit 16 clear means authenticatorAttachment was absent, so the argument is ignored and
        // the field is null.
        if ((mask & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        // An absent extension map becomes emptyMap(), the same value the serializer leaves out when
        // encoding.
        if ((mask & 32) == 0) {
            this.clientExtensionResults = kotlin.collections.MapsKt.emptyMap();
        } else {
            this.clientExtensionResults = clientExtensionResults;
        }
    }

    /**
     * Compares all six fields in declaration order with null-safe areEqual and returns false at
     * the first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasskeyRegistrationResponse)) {
            return false;
        }
        PasskeyRegistrationResponse passkeyRegistrationResponse = (PasskeyRegistrationResponse) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, passkeyRegistrationResponse.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, passkeyRegistrationResponse.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rawId, passkeyRegistrationResponse.rawId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.response, passkeyRegistrationResponse.response)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authenticatorAttachment, passkeyRegistrationResponse.authenticatorAttachment)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.clientExtensionResults, passkeyRegistrationResponse.clientExtensionResults)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the hashes of type, id and rawId through ObjectFormatter.hashCombine with
        // multiplier 31. It then adds the response hash and multiplies by 31 again.
        int fieldsHash = ObjectFormatter.hashCombine(ObjectFormatter.hashCombine(this.type.hashCode() * 31, 31, this.id), 31, this.rawId);
        int responseHash = (this.response.hashCode() + fieldsHash) * 31;
        String authenticatorAttachment = this.authenticatorAttachment;
        // A null authenticatorAttachment contributes 0. The map hash is added last, without a
        // further multiply.
        return this.clientExtensionResults.hashCode() + ((responseHash + (authenticatorAttachment == null ? 0 : authenticatorAttachment.hashCode())) * 31);
    }

    public final String toString() {
        // Starts from ObjectFormatter.builderOf with the first labels and values, then appends the
        // remaining four fields in declaration order.
        StringBuilder sb = ObjectFormatter.builderOf("PasskeyRegistrationResponse(type=", this.type, ", id=", this.id, ", rawId=");
        sb.append(this.rawId);
        sb.append(", response=");
        sb.append(this.response);
        sb.append(", authenticatorAttachment=");
        sb.append(this.authenticatorAttachment);
        sb.append(", clientExtensionResults=");
        sb.append(this.clientExtensionResults);
        sb.append(")");
        return sb.toString();
    }
}
