/*
 * Holds an authenticator attestation response as an immutable value with two required strings and
 * four optional fields: transports, publicKeyAlgorithm, publicKey and authenticatorData. Its only
 * constructor takes a bit mask, and AuthenticatorAttestationResponseSerializer calls it after
 * decoding. That serializer also reads the static serializers array for the transports list.
 * equals, hashCode and toString cover all six fields in order.
 */
package passkey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import format.ObjectFormatter;

@Serializable
public final class AuthenticatorAttestationResponse {

    public static final AuthenticatorAttestationResponseCompanion Companion =
            new AuthenticatorAttestationResponseCompanion();

    // Child serializers by element index; only transports needs one here.
    public static final KSerializer[] serializers =
            new KSerializer[] {null, null, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};

    public final String clientDataJSON;
    public final String attestationObject;
    public final List transports;
    public final Integer publicKeyAlgorithm;
    public final String publicKey;
    public final String authenticatorData;

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public AuthenticatorAttestationResponse(
            int seen,
            String clientDataJSON,
            String attestationObject,
            List transports,
            Integer publicKeyAlgorithm,
            String publicKey,
            String authenticatorData) {
        // Mask 3 covers bits 1 and 2, which are clientDataJSON and attestationObject. For example,
        // seen = 5 gives 5 & 3 = 1, so the missing-field exception is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(
                    seen, 3, AuthenticatorAttestationResponseSerializer.INSTANCE.getDescriptor());
            // The call above throws, so this line is not reached; it keeps the final fields below
            // definitely assigned.
            throw null;
        }

        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;

        // Each optional field keeps the passed value only when its bit (4, 8, 16 or 32) is set.
        // Otherwise it becomes null, so a value passed without its bit is dropped.
        if ((seen & 4) == 0) {
            this.transports = null;
        } else {
            this.transports = transports;
        }

        if ((seen & 8) == 0) {
            this.publicKeyAlgorithm = null;
        } else {
            this.publicKeyAlgorithm = publicKeyAlgorithm;
        }

        if ((seen & 16) == 0) {
            this.publicKey = null;
        } else {
            this.publicKey = publicKey;
        }

        if ((seen & 32) == 0) {
            this.authenticatorData = null;
        } else {
            this.authenticatorData = authenticatorData;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthenticatorAttestationResponse)) {
            return false;
        }
        AuthenticatorAttestationResponse that = (AuthenticatorAttestationResponse) other;

        if (!Intrinsics.areEqual(this.clientDataJSON, that.clientDataJSON)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestationObject, that.attestationObject)) {
            return false;
        }

        // The lists are compared with List equality through the null-safe Intrinsics.areEqual, so
        // element order matters.
        if (!Intrinsics.areEqual(this.transports, that.transports)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.publicKeyAlgorithm, that.publicKeyAlgorithm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, that.publicKey)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.authenticatorData, that.authenticatorData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // clientDataJSON is dereferenced directly and throws if null, while the four optional
        // fields count as 0 when null. Fields are folded with multiplier 31 in declaration order.
        int result =
                ObjectFormatter.hashCombine(this.clientDataJSON.hashCode() * 31, 31, this.attestationObject);
        result = (result + (this.transports == null ? 0 : this.transports.hashCode())) * 31;
        Integer integer = this.publicKeyAlgorithm;
        result += (integer == null ? 0 : integer.hashCode());
        result *= 31;
        String str = this.publicKey;
        result += (str == null ? 0 : str.hashCode());
        result *= 31;
        str = this.authenticatorData;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The last two fields and the closing parenthesis go to ObjectFormatter.finishPair instead
        // of being appended directly.
        return ObjectFormatter.finishPair(
                ObjectFormatter.builderOf(
                                "AuthenticatorAttestationResponse(clientDataJSON=",
                                this.clientDataJSON,
                                ", attestationObject=",
                                this.attestationObject,
                                ", transports=")
                        .append(this.transports)
                        .append(", publicKeyAlgorithm=")
                        .append(this.publicKeyAlgorithm)
                        .append(", publicKey="),
                this.publicKey,
                ", authenticatorData=",
                this.authenticatorData,
                ")");
    }
}
