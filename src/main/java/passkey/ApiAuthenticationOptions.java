/*
 * Holds the options for a passkey sign-in request, built by ApiAuthenticationOptionsSerializer
 * through the bit-mask constructor and read back field by field when encoding. challenge and rpId
 * must be present in the input. timeout, userVerification and allowCredentials fall back to 60000,
 * "preferred" and null when their keys are absent. The serializer takes the list serializer for
 * allowCredentials from slot 4 of the static childSerializers array. equals, hashCode and toString
 * all cover the five fields in the same order.
 */
package passkey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class ApiAuthenticationOptions {
    public static final ApiAuthenticationOptionsCompanion Companion = new ApiAuthenticationOptionsCompanion();
    /**
     * Only slot 4 is filled: a list serializer whose elements go through
     * ApiCredentialDescriptorSerializer. The serializer reads serializers[4] both when encoding
     * and when decoding, so slot positions must match the descriptor's element order.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, new ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE)};
    public final List allowCredentials;
    public final String challenge;
    public final String rpId;
    public final Long timeout;
    public final String userVerification;

    // missing optional fields fall back to their defaults
    public ApiAuthenticationOptions(int seen, String challenge, String rpId, Long timeout, String userVerification, List allowCredentials) {
        // Bits 1 and 2 (challenge, rpId) are required. For example, seen=5 gives 5&3=1, so rpId is
        // reported missing and construction throws. seen=3 keeps both and applies all three
        // defaults.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ApiAuthenticationOptionsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.challenge = challenge;
        this.rpId = rpId;
        // A clear bit means the key was absent, so the default replaces the incoming argument. A
        // key that was present with an explicit null sets the bit and keeps null rather than
        // 60000.
        if ((seen & 4) == 0) {
            this.timeout = 60000L;
        } else {
            this.timeout = timeout;
        }
        if ((seen & 8) == 0) {
            this.userVerification = "preferred";
        } else {
            this.userVerification = userVerification;
        }
        if ((seen & 16) == 0) {
            this.allowCredentials = null;
        } else {
            this.allowCredentials = allowCredentials;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiAuthenticationOptions)) {
            return false;
        }
        ApiAuthenticationOptions other = (ApiAuthenticationOptions) o;
        if (!Intrinsics.areEqual(this.challenge, other.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rpId, other.rpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeout, other.timeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userVerification, other.userVerification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowCredentials, other.allowCredentials)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // challenge is dereferenced directly, so it must be non-null. Each later step multiplies
        // the running value by 31, and a null field adds 0.
        int partial = ObjectFormatter.hashCombine(this.challenge.hashCode() * 31, 31, this.rpId);
        Long l = this.timeout;
        int i = 0;
        int hashCode = (partial + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.userVerification;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.allowCredentials;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Field order in the text follows the declaration order used by equals and hashCode.
        StringBuilder p = ObjectFormatter.builderOf("ApiAuthenticationOptions(challenge=", this.challenge, ", rpId=", this.rpId, ", timeout=");
        p.append(this.timeout);
        p.append(", userVerification=");
        p.append(this.userVerification);
        p.append(", allowCredentials=");
        p.append(this.allowCredentials);
        p.append(")");
        return p.toString();
    }

}
