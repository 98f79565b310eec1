/*
 * Holds the six attestation fields and can be built in two ways. The plain constructor stores
 * whatever it is given. The mask constructor, called at the end of
 * ApiAuthenticatorAttestationResponseSerializer.deserialize, rejects input that lacks a required
 * bit and sets to null any optional field whose bit is clear.
 */
package passkey;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The snake_case attestation response of the API (ApiPasskeyRegistrationResponse.response). Only
 * clientDataJSON and attestationObject are required; the other four fields may be null.
 */
@Serializable
public final class ApiAuthenticatorAttestationResponse {

    // Child serializers by element index; only transports needs one here.
    public static final KSerializer[] serializers =
            new KSerializer[] {null, null, new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE), null, null, null};

    public final String clientDataJSON;
    public final String attestationObject;
    /**
     * This is a raw List, which the serializer fills as a list of strings through serializers[2].
     */
    public final List transports;
    public final Integer publicKeyAlgorithm;
    public final String publicKey;
    public final String authenticatorData;

    public ApiAuthenticatorAttestationResponse(
            String clientDataJSON,
            String attestationObject,
            List transports,
            Integer publicKeyAlgorithm,
            String publicKey,
            String authenticatorData) {
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
        this.publicKeyAlgorithm = publicKeyAlgorithm;
        this.publicKey = publicKey;
        this.authenticatorData = authenticatorData;
    }

    // Used by the serializer; the bits of seen mark which fields were decoded.
    public ApiAuthenticatorAttestationResponse(
            int seen,
            String clientDataJSON,
            String attestationObject,
            List transports,
            Integer publicKeyAlgorithm,
            String publicKey,
            String authenticatorData) {
        // Mask 3 covers bits 0 and 1, the two required fields. For example, seen 5 (client data
        // plus transports) gives 5 & 3 = 1, so the missing-field exception names
        // attestation_object.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(
                    seen, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line is never reached; it ends the
            // path so that Java does not see the final fields as unassigned.
            throw null;
        }
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        // Bits 4, 8, 16 and 32 match indices 2 to 5. A clear bit nulls the field even if a value
        // was passed in.
        this.transports = (seen & 4) == 0 ? null : transports;
        this.publicKeyAlgorithm = (seen & 8) == 0 ? null : publicKeyAlgorithm;
        this.publicKey = (seen & 16) == 0 ? null : publicKey;
        this.authenticatorData = (seen & 32) == 0 ? null : authenticatorData;
    }
}
