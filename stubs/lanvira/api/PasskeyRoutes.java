// Stands in for the passkey part of the Lanvira auth API (a WebAuthn relying-party server), beside
// LanviraApiServer: passkeys/register/init + passkeys/register (sign-up), passkeys/authenticate/init +
// passkeys/authenticate (sign-in), passkeys/link/init + passkeys/link, passkeys/unlink, and
// mfa/passkeys/init + mfa/passkeys/verify + mfa/passkeys/enrollment. It issues one-time challenges, keeps each registered
// credential's public key (the SPKI "public_key" of the attestation) and its user, and verifies an
// assertion: clientDataJSON's type and challenge, authenticatorData's rpIdHash and the ES256 signature
// over authenticatorData || SHA-256(clientDataJSON). Each credential keeps the relying party it was registered under
// and whether the passkey MFA enrollment holds it (its enrolled_in_mfa); mfa/passkeys/init asks for the relying
// party of the user's enrolled passkeys.
// While the user's passkeys serve as MFA, passkeys/unlink needs a good MFA token (lanvira-mfa-token), else 403
// {code "missing_or_invalid_mfa"}, as the MFA unenrol routes do; so does turning passkey MFA off (an empty enrollment).
package lanvira.api;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

final class PasskeyRoutes {
    private static final String RP_NAME = "Lanvira";
    private final LanviraApiServer server;
    /** Challenges issued and not yet used. */
    private final Set<String> challenges = ConcurrentHashMap.newKeySet();
    /** Credential id -> its public key, relying party, user and MFA enrollment. */
    private final Map<String, Stored> credentials = new ConcurrentHashMap<>();

    private static final class Stored {
        final PublicKey publicKey;
        final String rpId;
        LanviraApiServer.User user;
        boolean enrolledInMfa;

        Stored(PublicKey publicKey, String rpId) {
            this.publicKey = publicKey;
            this.rpId = rpId;
        }
    }

    PasskeyRoutes(LanviraApiServer server) {
        this.server = server;
    }

    String route(HttpExchange exchange, String route) throws IOException, LanviraApiServer.Answer {
        JsonObject body = LanviraApiServer.body(exchange);
        switch (route) {
            case "POST passkeys/register/init":
                String handle = server.token("user");
                return registrationOptions(rpId(body), handle, handle);
            case "POST passkeys/register": {
                String id = register(body);
                LanviraApiServer.User user = new LanviraApiServer.User("passkey:" + id, account(id));
                credentials.get(id).user = user;
                return LanviraApiServer.sessionAnswer(server.newSession(user));
            }
            case "POST passkeys/authenticate/init":
                return "{\"options\":{\"challenge\":\"" + challenge() + "\",\"rp_id\":" + LanviraApiServer.quote(rpId(body))
                        + ",\"timeout\":60000,\"user_verification\":\"required\",\"allow_credentials\":[]}}";
            case "POST passkeys/authenticate": {
                Stored stored = verify(obj(body, "authenticator_response"), LanviraApiServer.field(body, "challenge"), LanviraApiServer.field(body, "relying_party"));
                return LanviraApiServer.sessionAnswer(server.newSession(stored.user));
            }
            case "POST passkeys/link/init": {
                LanviraApiServer.User user = server.session(exchange).user;
                return registrationOptions(rpId(body), user.id, user.id);
            }
            case "POST passkeys/link": {
                LanviraApiServer.User user = server.session(exchange).user;
                String id = register(body);
                credentials.get(id).user = user;
                user.linkedAccounts.put("passkey:" + id, account(id));
                return user.json();
            }
            case "POST passkeys/unlink": {
                LanviraApiServer.User user = server.session(exchange).user;
                if (MfaRoutes.isEnrolled(user.id, "passkey")) {
                    server.mfa.checkMfaToken(exchange, user.id);
                }
                String id = LanviraApiServer.field(body, "credential_id");
                Stored stored = credentials.get(id);
                if (stored == null || stored.user != user) {
                    throw new LanviraApiServer.Answer(404, LanviraApiServer.error("passkey_not_found", "No such passkey on this account."));
                }
                credentials.remove(id);
                user.linkedAccounts.remove("passkey:" + id);
                return user.json();
            }
            case "POST mfa/passkeys/init": {
                LanviraApiServer.User user = server.session(exchange).user;
                String rpId = credentials.values().stream().filter(stored -> stored.user == user && stored.enrolledInMfa).map(stored -> stored.rpId).findFirst().orElse("localhost");
                return "{\"options\":{\"challenge\":\"" + challenge() + "\",\"rp_id\":" + LanviraApiServer.quote(rpId) + ",\"timeout\":60000,\"user_verification\":\"required\"}}";
            }
            case "POST mfa/passkeys/verify": {
                LanviraApiServer.User user = server.session(exchange).user;
                JsonObject response = obj(body, "authenticator_response");
                String challenge = LanviraApiServer.field(clientData(obj(response, "response"), "webauthn.get"), "challenge");
                if (verify(response, challenge, null).user != user) {
                    throw new LanviraApiServer.Answer(403, LanviraApiServer.error("invalid_mfa", "The passkey is not the user's."));
                }
                return server.mfa.issueToken(user.id);
            }
            case "POST mfa/passkeys/enrollment": {
                // Passkey MFA on when credential_ids names passkeys of the user, off when it is empty.
                LanviraApiServer.User user = server.session(exchange).user;
                if (body.get("credential_ids") instanceof kotlinx.serialization.json.JsonArray && !((kotlinx.serialization.json.JsonArray) body.get("credential_ids")).isEmpty()) {
                    MfaRoutes.enrolled(user.id, "passkey");
                } else {
                    if (MfaRoutes.isEnrolled(user.id, "passkey")) {
                        server.mfa.checkMfaToken(exchange, user.id);
                    }
                    MfaRoutes.unenrolled(user.id, "passkey");
                }
                // Each passkey of the user says whether the enrollment holds it.
                for (Map.Entry<String, Stored> entry : credentials.entrySet()) {
                    if (entry.getValue().user != user) continue;
                    entry.getValue().enrolledInMfa = body.get("credential_ids") instanceof kotlinx.serialization.json.JsonArray
                            && ((kotlinx.serialization.json.JsonArray) body.get("credential_ids")).contains(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(entry.getKey()));
                    user.linkedAccounts.put("passkey:" + entry.getKey(), account(entry.getKey()));
                }
                return user.json();
            }
            default:
                throw new LanviraApiServer.Answer(404, LanviraApiServer.error("not_found", "No such route: " + route));
        }
    }

    private String registrationOptions(String rpId, String userId, String name) {
        return "{\"options\":{\"challenge\":\"" + challenge() + "\",\"rp\":{\"id\":" + LanviraApiServer.quote(rpId) + ",\"name\":\"" + RP_NAME + "\"},"
                + "\"user\":{\"id\":\"" + b64(userId.getBytes(StandardCharsets.UTF_8)) + "\",\"name\":" + LanviraApiServer.quote(name) + ",\"display_name\":" + LanviraApiServer.quote(name) + "},"
                + "\"pub_key_cred_params\":[{\"type\":\"public-key\",\"alg\":-7}],\"timeout\":60000,"
                + "\"authenticator_selection\":{\"authenticator_attachment\":\"platform\",\"require_resident_key\":true,\"resident_key\":\"required\",\"user_verification\":\"required\"},"
                + "\"attestation\":\"none\"}}";
    }

    /** Checks a registration (the challenge in clientDataJSON) and keeps its public key; answers the credential id. */
    private String register(JsonObject body) throws LanviraApiServer.Answer {
        JsonObject credential = obj(body, "authenticator_response");
        JsonObject response = obj(credential, "response");
        JsonObject clientData = clientData(response, "webauthn.create");
        if (!challenges.remove(LanviraApiServer.field(clientData, "challenge"))) {
            throw new LanviraApiServer.Answer(400, LanviraApiServer.error("invalid_challenge", "Unknown or used challenge."));
        }
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getUrlDecoder().decode(LanviraApiServer.field(response, "public_key"))));
            String id = LanviraApiServer.field(credential, "id");
            credentials.put(id, new Stored(key, rpId(body)));
            return id;
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new LanviraApiServer.Answer(400, LanviraApiServer.error("invalid_public_key", String.valueOf(e)));
        }
    }

    /** Checks an assertion against the stored key; rpId null skips the rpIdHash check (MFA). */
    private Stored verify(JsonObject credential, String challenge, String rpId) throws LanviraApiServer.Answer {
        JsonObject response = obj(credential, "response");
        JsonObject clientData = clientData(response, "webauthn.get");
        if (!challenge.equals(LanviraApiServer.field(clientData, "challenge")) || !challenges.remove(challenge)) {
            throw new LanviraApiServer.Answer(400, LanviraApiServer.error("invalid_challenge", "Unknown or used challenge."));
        }
        Stored stored = credentials.get(LanviraApiServer.field(credential, "id"));
        if (stored == null || stored.user == null) {
            throw new LanviraApiServer.Answer(401, LanviraApiServer.error("invalid_credentials", "Unknown passkey."));
        }
        try {
            byte[] authenticatorData = Base64.getUrlDecoder().decode(LanviraApiServer.field(response, "authenticator_data"));
            byte[] clientDataBytes = Base64.getUrlDecoder().decode(LanviraApiServer.field(response, "client_data_json"));
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            boolean rpOk = rpId == null || Arrays.equals(Arrays.copyOf(authenticatorData, 32), sha.digest(rpId.getBytes(StandardCharsets.UTF_8)));
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(stored.publicKey);
            verifier.update(authenticatorData);
            verifier.update(sha.digest(clientDataBytes));
            if (rpOk && verifier.verify(Base64.getUrlDecoder().decode(LanviraApiServer.field(response, "signature")))) {
                return stored;
            }
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            // falls through to the rejection
        }
        throw new LanviraApiServer.Answer(401, LanviraApiServer.error("invalid_credentials", "The passkey signature does not verify."));
    }

    private static JsonObject clientData(JsonObject response, String type) throws LanviraApiServer.Answer {
        JsonElement parsed = Json.Default.parseToJsonElement(decode(LanviraApiServer.field(response, "client_data_json")));
        if (!(parsed instanceof JsonObject) || !type.equals(LanviraApiServer.field((JsonObject) parsed, "type"))) {
            throw new LanviraApiServer.Answer(400, LanviraApiServer.error("invalid_client_data", "clientDataJSON is not a " + type + "."));
        }
        return (JsonObject) parsed;
    }

    private String account(String credentialId) {
        return "{\"type\":\"passkey\",\"credential_id\":" + LanviraApiServer.quote(credentialId) + ",\"authenticator_name\":null,\"created_with_browser\":null,"
                + "\"created_with_os\":null,\"created_with_device\":null,\"public_key\":null,\"enrolled_in_mfa\":" + credentials.get(credentialId).enrolledInMfa + ",\"verified_at\":0,\"first_verified_at\":0,\"latest_verified_at\":0}";
    }

    private static JsonObject obj(JsonObject body, String name) throws LanviraApiServer.Answer {
        JsonElement value = body.get(name);
        if (!(value instanceof JsonObject)) {
            throw new LanviraApiServer.Answer(400, LanviraApiServer.error("invalid_data", "Missing object: " + name));
        }
        return (JsonObject) value;
    }

    private static String rpId(JsonObject body) {
        JsonElement value = body.get("relying_party");
        return value instanceof kotlinx.serialization.json.JsonPrimitive && ((kotlinx.serialization.json.JsonPrimitive) value).isString()
                ? ((kotlinx.serialization.json.JsonPrimitive) value).getContent() : "localhost";
    }

    private String challenge() {
        String challenge = b64(server.token("ch").getBytes(StandardCharsets.UTF_8));
        challenges.add(challenge);
        return challenge;
    }

    private static String decode(String b64) {
        return new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
