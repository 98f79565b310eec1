// Stands in for the MFA part of the Lanvira API (part of LanviraApiServer); every route needs the user's access token.
// - POST mfa/passwordless_sms/init {action "enroll", phone_number} | {action "verify"}: issues a 6-digit code to the
//   phone (enrolment) or to the enrolled phone (verification), kept in an outbox (lastCode) instead of being sent.
// - POST mfa/passwordless_sms/enroll {phone_number, code}: enrols the phone; POST mfa/passwordless_sms/verify {code}.
// - POST mfa/totp/init: a new random 160-bit secret, answered {totp_secret (Base32), totp_auth_url (otpauth://)};
//   POST mfa/totp/enroll {code}, POST mfa/totp/verify {code}: the code is checked per RFC 6238 (HMAC-SHA1, 30 s
//   steps, 6 digits, one step either way). Codes are not refused on reuse.
// - A passed verify answers {token}: an MFA token good for 10 minutes for that user.
// - POST mfa/{passwordless_sms,totp}/unenroll: needs a good MFA token in lanvira-mfa-token, else 403
//   {code "missing_or_invalid_mfa"}.
// users/me lists the enrolled methods as mfa_methods [{type "sms"|"totp", verified_at}] (methodsJson).
package lanvira.api;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import lanvira.api.LanviraApiServer.Answer;

public final class MfaRoutes {
    private static final long TOKEN_LIFETIME_MS = 10 * 60 * 1000;

    /** Enrolled methods by user id ("sms"/"totp" -> verified_at seconds), read by every server's users/me. */
    private static final Map<String, Map<String, Long>> METHODS = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();
    /** Phone number -> the MFA code last issued to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> phones = new ConcurrentHashMap<>();
    /** User id -> TOTP secret: pending (from init) and enrolled. */
    private final Map<String, byte[]> pendingSecrets = new ConcurrentHashMap<>();
    private final Map<String, byte[]> secrets = new ConcurrentHashMap<>();
    /** MFA token -> "userId expiresAtMs". */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** The MFA code last issued to a phone number, or null. */
    public String lastCode(String phoneNumber) {
        return codes.get(phoneNumber);
    }

    /** The user's enrolled methods as the items of users/me's mfa_methods. */
    static String methodsJson(String userId) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Long> method : METHODS.getOrDefault(userId, Map.of()).entrySet()) {
            sb.append(sb.length() == 0 ? "" : ",").append("{\"type\":\"").append(method.getKey()).append("\",\"verified_at\":").append(method.getValue()).append('}');
        }
        return sb.toString();
    }

    String route(HttpExchange exchange, String route, String userId) throws IOException, Answer {
        JsonObject body = LanviraApiServer.body(exchange);
        switch (route) {
            case "POST mfa/passwordless_sms/init": {
                String phone = "enroll".equals(string(body, "action")) ? required(body, "phone_number") : phones.get(userId);
                if (phone == null) {
                    throw new Answer(400, LanviraApiServer.error("mfa_not_enrolled", "SMS MFA is not enrolled."));
                }
                codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return "{\"success\":true}";
            }
            case "POST mfa/passwordless_sms/enroll": {
                String phone = required(body, "phone_number");
                checkCode(phone, required(body, "code"));
                phones.put(userId, phone);
                enrolled(userId, "sms");
                return "{\"success\":true}";
            }
            case "POST mfa/passwordless_sms/verify": {
                String phone = phones.get(userId);
                if (phone == null) {
                    throw new Answer(400, LanviraApiServer.error("mfa_not_enrolled", "SMS MFA is not enrolled."));
                }
                checkCode(phone, required(body, "code"));
                return issueToken(userId);
            }
            case "POST mfa/totp/init": {
                byte[] secret = new byte[20];
                random.nextBytes(secret);
                pendingSecrets.put(userId, secret);
                String base32 = base32(secret);
                return "{\"totp_secret\":\"" + base32 + "\",\"totp_auth_url\":\"otpauth://totp/Lanvira:" + userId
                        + "?secret=" + base32 + "&issuer=Lanvira&algorithm=SHA1&digits=6&period=30\"}";
            }
            case "POST mfa/totp/enroll": {
                byte[] secret = pendingSecrets.get(userId);
                if (secret == null) {
                    throw new Answer(400, LanviraApiServer.error("invalid_data", "No TOTP secret: call mfa/totp/init first."));
                }
                checkTotp(secret, required(body, "code"));
                pendingSecrets.remove(userId);
                secrets.put(userId, secret);
                enrolled(userId, "totp");
                return "{\"success\":true}";
            }
            case "POST mfa/totp/verify": {
                byte[] secret = secrets.get(userId);
                if (secret == null) {
                    throw new Answer(400, LanviraApiServer.error("mfa_not_enrolled", "TOTP MFA is not enrolled."));
                }
                checkTotp(secret, required(body, "code"));
                return issueToken(userId);
            }
            case "POST mfa/passwordless_sms/unenroll":
                checkMfaToken(exchange, userId);
                phones.remove(userId);
                unenrolled(userId, "sms");
                return "{\"success\":true}";
            case "POST mfa/totp/unenroll":
                checkMfaToken(exchange, userId);
                secrets.remove(userId);
                unenrolled(userId, "totp");
                return "{\"success\":true}";
            default:
                throw new Answer(404, LanviraApiServer.error("not_found", "No such route: " + route));
        }
    }

    private void checkCode(String phone, String code) throws Answer {
        // A code is good once: it is removed when it matches.
        if (!codes.remove(phone, code)) {
            throw new Answer(400, LanviraApiServer.error("invalid_credentials", "Invalid MFA code."));
        }
    }

    private static void checkTotp(byte[] secret, String code) throws Answer {
        long step = System.currentTimeMillis() / 1000 / 30;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(secret, s).equals(code)) {
                return;
            }
        }
        throw new Answer(400, LanviraApiServer.error("invalid_credentials", "Invalid MFA code."));
    }

    /** RFC 6238 / RFC 4226: HMAC-SHA1 over the 8-byte step, dynamic truncation, 6 digits. */
    static String totp(byte[] secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder sb = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            sb.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }

    String issueToken(String userId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = "mfa_" + base32(bytes).toLowerCase();
        tokens.put(token, userId + " " + (System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        return "{\"token\":\"" + token + "\"}";
    }

    void checkMfaToken(HttpExchange exchange, String userId) throws Answer {
        String token = exchange.getRequestHeaders().getFirst("lanvira-mfa-token");
        String entry = token == null ? null : tokens.get(token);
        if (entry == null || !entry.startsWith(userId + " ") || Long.parseLong(entry.substring(userId.length() + 1)) < System.currentTimeMillis()) {
            throw new Answer(403, LanviraApiServer.error("missing_or_invalid_mfa", "MFA verification is required."));
        }
    }

    /** True when the user has the method ("sms"/"totp"/"passkey") enrolled. */
    static boolean isEnrolled(String userId, String type) {
        return METHODS.getOrDefault(userId, Map.of()).containsKey(type);
    }

    static void enrolled(String userId, String type) {
        METHODS.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(type, System.currentTimeMillis() / 1000);
    }

    static void unenrolled(String userId, String type) {
        METHODS.getOrDefault(userId, new ConcurrentHashMap<>()).remove(type);
    }

    private static String required(JsonObject body, String name) throws Answer {
        String value = string(body, name);
        if (value == null) {
            throw new Answer(400, LanviraApiServer.error("invalid_data", "Missing field: " + name));
        }
        return value;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isString() ? ((JsonPrimitive) value).getContent() : null;
    }
}
