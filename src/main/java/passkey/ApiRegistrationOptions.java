/*
 * Value type for registration options. It carries a challenge, relying party, user and key
 * parameter list, plus five optional settings including a JSON extension map. The constructor
 * taking a presence mask builds instances from decoded data: it demands the four leading fields,
 * gives timeout a default of 60000 and sets the other absent fields to null. Equality, hashing and
 * text form cover all nine fields in the same order. The static childSerializers array holds the
 * list and map serializers at their element positions.
 */
package passkey;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiRegistrationOptions {
    public static final ApiRegistrationOptionsCompanion Companion = new ApiRegistrationOptionsCompanion();
    /**
     * Nine slots in element order; only the collection elements at 3, 6 and 8 get serializers, and
     * the others stay null.
     */
    public static final KSerializer[] childSerializers;
    public final ApiAuthenticatorSelection authenticatorSelection;
    public final String attestation;
    public final String challenge;
    public final List excludeCredentials;
    public final Map extensions;
    public final RelyingPartyInfo rp;
    public final List pubKeyCredParams;
    /**
     * Boxed so that an explicitly decoded null stays distinct from the 60000 default applied when
     * the element is absent.
     */
    public final Long timeout;
    public final ApiUserInfo user;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiRegistrationOptions)) {
            return false;
        }
        ApiRegistrationOptions apiRegistrationOptions = (ApiRegistrationOptions) obj;
        if (!Intrinsics.areEqual(this.challenge, apiRegistrationOptions.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rp, apiRegistrationOptions.rp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, apiRegistrationOptions.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubKeyCredParams, apiRegistrationOptions.pubKeyCredParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeout, apiRegistrationOptions.timeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorSelection, apiRegistrationOptions.authenticatorSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludeCredentials, apiRegistrationOptions.excludeCredentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestation, apiRegistrationOptions.attestation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extensions, apiRegistrationOptions.extensions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields as h = (h + field hash) * 31 in field order. The four leading fields are
        // dereferenced directly, while null optional fields count as 0.
        int hashCode = this.challenge.hashCode() * 31;
        int hashCode2 = (this.rp.hashCode() + hashCode) * 31;
        int hashCode3 = (this.user.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.pubKeyCredParams.hashCode() + hashCode3) * 31;
        Long timeout = this.timeout;
        int hashCode5 = (hashCode4 + (timeout == null ? 0 : timeout.hashCode())) * 31;
        ApiAuthenticatorSelection authenticatorSelection = this.authenticatorSelection;
        int hashCode6 = (hashCode5 + (authenticatorSelection == null ? 0 : authenticatorSelection.hashCode())) * 31;
        List excludeCredentials = this.excludeCredentials;
        int hashCode7 = (hashCode6 + (excludeCredentials == null ? 0 : excludeCredentials.hashCode())) * 31;
        String attestation = this.attestation;
        int hashCode8 = (hashCode7 + (attestation == null ? 0 : attestation.hashCode())) * 31;
        Map extensions = this.extensions;
        return hashCode8 + (extensions != null ? extensions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ApiRegistrationOptions(challenge=" + this.challenge + ", rp=" + this.rp + ", user=" + this.user + ", pubKeyCredParams=" + this.pubKeyCredParams + ", timeout=" + this.timeout + ", authenticatorSelection=" + this.authenticatorSelection + ", excludeCredentials=" + this.excludeCredentials + ", attestation=" + this.attestation + ", extensions=" + this.extensions + ")";
    }

    static {
        KSerializer[] serializers = new KSerializer[9];
        serializers[3] = new kotlinx.serialization.internal.ArrayListSerializer(ApiPubKeyCredParamSerializer.INSTANCE);
        serializers[6] = new kotlinx.serialization.internal.ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE);
        KSerializer kSerializer = StringSerializer.INSTANCE;
        // Extensions map string keys to JsonElement values, so extension content stays a JSON tree
        // instead of being bound to typed fields.
        serializers[8] = new kotlinx.serialization.internal.LinkedHashMapSerializer(kSerializer, kotlinx.serialization.json.JsonElementSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Bit value 1<<i of seen is set when element i was decoded. For example, challenge, rp, user,
     * pubKeyCredParams and attestation give 1+2+4+8+128 = 143, and 143 & 15 = 15 passes. Timeout
     * then becomes 60000, and the other optional fields become null.
     */
    public ApiRegistrationOptions(
        int seen, String challenge, RelyingPartyInfo rp, ApiUserInfo user, List pubKeyCredParams, Long timeout,
        ApiAuthenticatorSelection authenticatorSelection, List excludeCredentials, String attestation, Map extensions) {
        // Bits 0 to 3 mark the required properties
        if (15 != (seen & 15)) {
            // Lacking any required element throws MissingFieldException built from the mask and
            // the descriptor. For example, seen = 1|2|8 = 11 without user fails here.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, ApiRegistrationOptionsSerializer.INSTANCE.getDescriptor());
            // Not reached; throw null ends the branch under the definite-assignment rules, so the
            // final fields need no value on it.
            throw null;
        }
        this.challenge = challenge;
        this.rp = rp;
        this.user = user;
        this.pubKeyCredParams = pubKeyCredParams;
        // An absent timeout falls back to 60000; a present element keeps its decoded value, null
        // included.
        if ((seen & 16) == 0) {
            this.timeout = 60000L;
        } else {
            this.timeout = timeout;
        }
        // The remaining optional elements default to null when their bit (32, 64, 128 or 256) is
        // clear.
        if ((seen & 32) == 0) {
            this.authenticatorSelection = null;
        } else {
            this.authenticatorSelection = authenticatorSelection;
        }
        if ((seen & 64) == 0) {
            this.excludeCredentials = null;
        } else {
            this.excludeCredentials = excludeCredentials;
        }
        if ((seen & 128) == 0) {
            this.attestation = null;
        } else {
            this.attestation = attestation;
        }
        if ((seen & 256) == 0) {
            this.extensions = null;
        } else {
            this.extensions = extensions;
        }
    }
}
