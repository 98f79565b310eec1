/*
 * Value type for registration options: challenge, relying party, user and public key parameters,
 * plus an optional timeout, authenticator selection, excluded credentials and attestation. Code
 * builds it through the plain constructor and decoding through the masked one, which enforces the
 * four leading elements and fills defaults. The static childSerializers array is shared with
 * RegistrationOptionsSerializer, which reads its list serializers at indices 3 and 6.
 */
package passkey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class RegistrationOptions {
    public static final RegistrationOptionsCompanion Companion = new RegistrationOptionsCompanion();
    public static final KSerializer[] childSerializers;
    public final AuthenticatorSelection authenticatorSelection;
    public final String attestation;
    public final String challenge;
    public final List excludeCredentials;
    public final RelyingPartyInfo rp;
    public final List pubKeyCredParams;
    public final Long timeout;
    public final UserInfo user;

    static {
        // Eight slots in element order; only the two list elements get serializers, and the other
        // slots stay null and are not read by RegistrationOptionsSerializer.
        KSerializer[] serializers = new KSerializer[8];
        serializers[3] = new kotlinx.serialization.internal.ArrayListSerializer(PubKeyCredParamSerializer.INSTANCE);
        serializers[6] = new kotlinx.serialization.internal.ArrayListSerializer(CredentialDescriptorSerializer.INSTANCE);
        childSerializers = serializers;
    }

    /**
     * Stores timeout as passed, so the 60000 default applies only to decoded data.
     */
    public RegistrationOptions(String challenge, RelyingPartyInfo rp, UserInfo user, List pubKeyCredParams, Long timeout, AuthenticatorSelection authenticatorSelection, List excludeCredentials, String attestation) {
        // Checks challenge, rp and pubKeyCredParams for null with NullPointerException; user and
        // the optional fields are not checked.
        challenge.getClass();
        rp.getClass();
        pubKeyCredParams.getClass();
        this.challenge = challenge;
        this.rp = rp;
        this.user = user;
        this.pubKeyCredParams = pubKeyCredParams;
        this.timeout = timeout;
        this.authenticatorSelection = authenticatorSelection;
        this.excludeCredentials = excludeCredentials;
        this.attestation = attestation;
    }

    /**
     * Bit value 1<<i of seen marks element i as read. For example, seen 31 (elements 0 to 4) keeps
     * the decoded timeout. Seen 15 yields a timeout of 60000 and null for the other optional
     * fields.
     */
    public RegistrationOptions(int seen, String challenge, RelyingPartyInfo relyingParty, UserInfo userInfo, List pubKeyCredParams, Long timeout, AuthenticatorSelection authenticatorSelection, List excludeCredentials, String attestation) {
        // Bits 0 to 3 mark the required properties
        if (15 == (seen & 15)) {
            this.challenge = challenge;
            this.rp = relyingParty;
            this.user = userInfo;
            this.pubKeyCredParams = pubKeyCredParams;
            // An absent timeout gets 60000; a present one is kept, even when it is null.
            if ((seen & 16) == 0) {
                this.timeout = 60000L;
            } else {
                this.timeout = timeout;
            }
            // The other optional elements (values 32, 64 and 128) become null when absent.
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
        } else {
            // Reached when a required bit is missing; for example, seen 7 without pubKeyCredParams
            // throws MissingFieldException.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, RegistrationOptionsSerializer.INSTANCE.getDescriptor());
            // Not reached; throw null ends the branch under the definite-assignment rules, so the
            // final fields need no value on it.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationOptions)) {
            return false;
        }
        RegistrationOptions registrationOptions = (RegistrationOptions) obj;
        if (!Intrinsics.areEqual(this.challenge, registrationOptions.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rp, registrationOptions.rp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, registrationOptions.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubKeyCredParams, registrationOptions.pubKeyCredParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeout, registrationOptions.timeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorSelection, registrationOptions.authenticatorSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludeCredentials, registrationOptions.excludeCredentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestation, registrationOptions.attestation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields as h = (h + field hash) * 31 in field order; leading fields are
        // dereferenced directly, while null optional fields count as 0.
        int hashCode = this.challenge.hashCode() * 31;
        int hashCode2 = (this.rp.hashCode() + hashCode) * 31;
        int hashCode3 = (this.user.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.pubKeyCredParams.hashCode() + hashCode3) * 31;
        Long timeout = this.timeout;
        int hashCode5 = (hashCode4 + (timeout == null ? 0 : timeout.hashCode())) * 31;
        AuthenticatorSelection authenticatorSelection = this.authenticatorSelection;
        int hashCode6 = (hashCode5 + (authenticatorSelection == null ? 0 : authenticatorSelection.hashCode())) * 31;
        List excludeCredentials = this.excludeCredentials;
        int hashCode7 = (hashCode6 + (excludeCredentials == null ? 0 : excludeCredentials.hashCode())) * 31;
        String attestation = this.attestation;
        return hashCode7 + (attestation != null ? attestation.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RegistrationOptions(challenge=" + this.challenge + ", rp=" + this.rp + ", user=" + this.user + ", pubKeyCredParams=" + this.pubKeyCredParams + ", timeout=" + this.timeout + ", authenticatorSelection=" + this.authenticatorSelection + ", excludeCredentials=" + this.excludeCredentials + ", attestation=" + this.attestation + ")";
    }
}
