/*
 * Request options for a passkey assertion: a required challenge and rpId, a timeout, a user
 * verification setting and an optional list of allowed credentials.
 * AuthenticationOptionsSerializer uses the flag constructor, which fills in 60000 for an absent
 * timeout and "preferred" for an absent userVerification. An absent allowCredentials list stays
 * null. The five-argument constructor applies no defaults and stores whatever it receives.
 * Equality, hashing and text use every field.
 */
package passkey;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthenticationOptions {
    public final String challenge;
    public final String rpId;
    public final Long timeout;
    public final String userVerification;
    public final List allowCredentials;

    /**
     * Only index 4 has a stored serializer, a list whose elements are written by
     * CredentialDescriptorSerializer. The other entries are null.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[] {null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer(CredentialDescriptorSerializer.INSTANCE)};

    public AuthenticationOptions(int flags, String challenge, String rpId, Long timeout, String userVerification, List allowCredentials) {
        // challenge and rpId are required
        if (3 != (flags & 3)) {
            // Example: flags 17 has bits 1 and 16 but not 2, so 3 != 1 and the missing rpId is
            // reported. The throw null only marks the path as ended.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(flags, 3, AuthenticationOptionsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.challenge = challenge;
        this.rpId = rpId;
        // A clear bit 4 means the timeout key was not read, so the passed value is ignored and
        // 60000 is used.
        if ((flags & 4) == 0) {
            this.timeout = 60000L;
        } else {
            this.timeout = timeout;
        }
        if ((flags & 8) == 0) {
            this.userVerification = "preferred";
        } else {
            this.userVerification = userVerification;
        }
        // Unlike the two fields above, an absent allow list has no default and becomes null.
        if ((flags & 16) == 0) {
            this.allowCredentials = null;
        } else {
            this.allowCredentials = allowCredentials;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationOptions)) {
            return false;
        }
        AuthenticationOptions that = (AuthenticationOptions) other;
        return Intrinsics.areEqual(this.challenge, that.challenge) && Intrinsics.areEqual(this.rpId, that.rpId) && Intrinsics.areEqual(this.timeout, that.timeout) && Intrinsics.areEqual(this.userVerification, that.userVerification) && Intrinsics.areEqual(this.allowCredentials, that.allowCredentials);
    }

    @Override
    public final int hashCode() {
        int result = this.challenge.hashCode();
        result = result * 31 + this.rpId.hashCode();
        // timeout and userVerification are null-checked here because the plain constructor can
        // store null in them.
        result = result * 31 + (this.timeout == null ? 0 : this.timeout.hashCode());
        result = result * 31 + (this.userVerification == null ? 0 : this.userVerification.hashCode());
        return result * 31 + (this.allowCredentials != null ? this.allowCredentials.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AuthenticationOptions(challenge=" + this.challenge + ", rpId=" + this.rpId + ", timeout=" + this.timeout + ", userVerification=" + this.userVerification + ", allowCredentials=" + this.allowCredentials + ")";
    }

    public static final AuthenticationOptionsCompanion Companion = new AuthenticationOptionsCompanion();

    /**
     * No defaults are applied here, so a caller who wants 60000 or "preferred" must pass those
     * values. The list reference is stored as passed.
     */
    public AuthenticationOptions(String challenge, String rpId, Long timeout, String userVerification, ArrayList allowCredentials) {
        this.challenge = challenge;
        this.rpId = rpId;
        this.timeout = timeout;
        this.userVerification = userVerification;
        this.allowCredentials = allowCredentials;
    }
}
