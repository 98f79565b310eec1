// Stands in for the device's passkey authenticator / credential provider (Google Play services'
// androidx.credentials provider, which the app's manifest names through CREDENTIAL_PROVIDER_KEY), which a
// test machine does not have. It answers the real androidx.credentials CredentialManager as a provider:
// create() makes a P-256 key pair per credential and answers a WebAuthn registration (clientDataJSON with
// the challenge, authenticatorData with the attested credential and its COSE key, a "none" attestation
// object, the SPKI public key); get() signs authenticatorData || SHA-256(clientDataJSON) with ES256 for a
// credential of the relying party. cancelNextRequest() makes the next request end as the user's cancel.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetPublicKeyCredentialOption;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    /**
     * The device's passkeys in the order they were made: credential id -> key pair, relying party and user
     * handle (kept for the process, like a device's). A sign-in without allowCredentials takes the newest one
     * of the relying party, as a user picking the passkey just made would.
     */
    private static final Map<String, Passkey> PASSKEYS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile boolean cancelNext;
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Passkey {
        final KeyPair keyPair;
        final String rpId;
        final String userHandle;
        int signCount;

        Passkey(KeyPair keyPair, String rpId, String userHandle) {
            this.keyPair = keyPair;
            this.rpId = rpId;
            this.userHandle = userHandle;
        }
    }

    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    /** The next create or get request ends as if the user dismissed the passkey sheet. */
    public static void cancelNextRequest() {
        // cancelNextRequest has no counterpart in the library class; the flag is static, so it
        // holds across instances until the next create or get call consumes it.
        cancelNext = true;
    }

    @Override
    public boolean isAvailableOnDevice() {
        // This stub always reports true, whereas the library's provider reports availability from
        // Google Play services on the device.
        return true;
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // The cancellationSignal argument is never read in this stub, so cancelling through
        // CredentialManager does not stop a create or get request, unlike the library provider,
        // which checks the signal before it proceeds.
        if (cancelNext) {
            cancelNext = false;
            executor.execute(() -> callback.onError(new CreateCredentialCancellationException("The user cancelled the passkey creation.")));
            return;
        }
        try {
            JSONObject options = new JSONObject(((CreatePublicKeyCredentialRequest) request).getRequestJson());
            String rpId = options.getJSONObject("rp").getString("id");
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair keyPair = generator.generateKeyPair();
            byte[] credentialId = new byte[16];
            RANDOM.nextBytes(credentialId);
            String id = b64(credentialId);
            PASSKEYS.put(id, new Passkey(keyPair, rpId, options.getJSONObject("user").getString("id")));

            ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
            ByteArrayOutputStream authData = new ByteArrayOutputStream();
            authData.write(sha256(rpId.getBytes(StandardCharsets.UTF_8)));
            authData.write(0x45); // user present, user verified, attested credential data
            authData.write(new byte[4]); // sign count 0
            authData.write(new byte[16]); // AAGUID
            authData.write(credentialId.length >> 8);
            authData.write(credentialId.length);
            authData.write(credentialId);
            // COSE EC2 key {1: 2, 3: -7, -1: 1, -2: x, -3: y}
            authData.write(new byte[] {(byte) 0xA5, 0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21, 0x58, 0x20});
            authData.write(coordinate(publicKey.getW().getAffineX()));
            authData.write(new byte[] {0x22, 0x58, 0x20});
            authData.write(coordinate(publicKey.getW().getAffineY()));
            byte[] authenticatorData = authData.toByteArray();

            // {"fmt": "none", "attStmt": {}, "authData": authenticatorData} in CBOR
            ByteArrayOutputStream attestation = new ByteArrayOutputStream();
            attestation.write(0xA3);
            cborText(attestation, "fmt");
            cborText(attestation, "none");
            cborText(attestation, "attStmt");
            attestation.write(0xA0);
            cborText(attestation, "authData");
            attestation.write(0x59);
            attestation.write(authenticatorData.length >> 8);
            attestation.write(authenticatorData.length);
            attestation.write(authenticatorData);

            JSONObject response = new JSONObject()
                    .put("clientDataJSON", clientData("webauthn.create", options.getString("challenge")))
                    .put("attestationObject", b64(attestation.toByteArray()))
                    .put("transports", new JSONArray().put("internal").put("hybrid"))
                    .put("publicKeyAlgorithm", -7)
                    .put("publicKey", b64(publicKey.getEncoded()))
                    .put("authenticatorData", b64(authenticatorData));
            String json = new JSONObject()
                    .put("type", "public-key").put("id", id).put("rawId", id)
                    .put("response", response)
                    .put("authenticatorAttachment", "platform")
                    .put("clientExtensionResults", new JSONObject().put("credProps", new JSONObject().put("rk", true)))
                    .toString();
            executor.execute(() -> callback.onResult(new CreatePublicKeyCredentialResponse(json)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new CreateCredentialUnknownException(String.valueOf(e))));
        }
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        if (cancelNext) {
            cancelNext = false;
            executor.execute(() -> callback.onError(new GetCredentialCancellationException("The user cancelled the passkey sign-in.")));
            return;
        }
        try {
            JSONObject options = null;
            for (CredentialOption option : request.getCredentialOptions()) {
                if (option instanceof GetPublicKeyCredentialOption) {
                    options = new JSONObject(((GetPublicKeyCredentialOption) option).getRequestJson());
                }
            }
            String rpId = options.getString("rpId");
            JSONArray allowed = options.optJSONArray("allowCredentials");
            String id = null;
            for (Map.Entry<String, Passkey> entry : new ArrayList<>(PASSKEYS.entrySet())) {
                if (!entry.getValue().rpId.equals(rpId)) continue;
                boolean listed = allowed == null || allowed.length() == 0;
                for (int i = 0; allowed != null && i < allowed.length(); i++) {
                    listed |= allowed.getJSONObject(i).getString("id").equals(entry.getKey());
                }
                if (listed) id = entry.getKey();
            }
            if (id == null) {
                executor.execute(() -> callback.onError(new NoCredentialException("No passkey for " + rpId + " on this device.")));
                return;
            }
            Passkey passkey = PASSKEYS.get(id);
            ByteArrayOutputStream authData = new ByteArrayOutputStream();
            authData.write(sha256(rpId.getBytes(StandardCharsets.UTF_8)));
            authData.write(0x05); // user present, user verified
            int count = ++passkey.signCount;
            authData.write(new byte[] {(byte) (count >> 24), (byte) (count >> 16), (byte) (count >> 8), (byte) count});
            byte[] authenticatorData = authData.toByteArray();
            String clientData = clientData("webauthn.get", options.getString("challenge"));
            Signature signer = Signature.getInstance("SHA256withECDSA");
            signer.initSign(passkey.keyPair.getPrivate());
            signer.update(authenticatorData);
            signer.update(sha256(Base64.getUrlDecoder().decode(clientData)));
            JSONObject response = new JSONObject()
                    .put("clientDataJSON", clientData)
                    .put("authenticatorData", b64(authenticatorData))
                    .put("signature", b64(signer.sign()))
                    .put("userHandle", passkey.userHandle);
            String json = new JSONObject()
                    .put("type", "public-key").put("id", id).put("rawId", id)
                    .put("response", response)
                    .put("authenticatorAttachment", "platform")
                    .put("clientExtensionResults", new JSONObject())
                    .toString();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(new PublicKeyCredential(json))));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new NoCredentialException(String.valueOf(e))));
        }
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
                                  CredentialManagerCallback<Void, ClearCredentialException> callback) {
        // This stub reports success without clearing anything, so PASSKEYS keeps every passkey;
        // the library provider instead signs out through Google Play services.
        executor.execute(() -> callback.onResult(null));
    }

    private String clientData(String type, String challenge) throws Exception {
        String origin = "android:apk-key-hash:" + b64(sha256(context.getPackageName().getBytes(StandardCharsets.UTF_8)));
        String json = new JSONObject().put("type", type).put("challenge", challenge).put("origin", origin).put("androidPackageName", context.getPackageName()).toString();
        return b64(json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] coordinate(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - n, out, 32 - n, n);
        return out;
    }

    private static void cborText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(0x60 + bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
