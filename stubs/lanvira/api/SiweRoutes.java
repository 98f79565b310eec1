// Stands in for the Lanvira API's wallet sign-in routes (Sign-In With Ethereum, EIP-4361, and Sign-In With
// Solana), part of the stand-in LanviraApiServer:
// - POST siwe/init, siws/init {address}: a nonce for that address, good once and for 10 minutes
//   {nonce, address, expires_at}.
// - POST {siwe,siws}/authenticate {message, signature, chain_id?, wallet_client_type, connector_type}: the message's
//   nonce must be one issued for the message's address; the signature must be that address's: Ethereum personal_sign
//   (EIP-191: keccak256 of "\x19Ethereum Signed Message:\n" + length + message; the secp256k1 key is recovered from
//   r|s|v and its address compared), Solana ed25519 over the message bytes (address = base58 public key, signature
//   base58). Then the wallet's user signs in (a new user whose account is the "wallet" account).
// - POST {siwe,siws}/link (same body, signed in): the verified wallet is added to the user's linked accounts; one
//   linked to another user is refused. POST {siwe,siws}/unlink {address}: a linked wallet is removed.
// received lists the bodies these routes got, in order.
package lanvira.api;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import lanvira.api.LanviraApiServer.Answer;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

public final class SiweRoutes {
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private final LanviraApiServer server;
    private final SecureRandom random = new SecureRandom();
    /** nonce -> "siwe:address" / "siws:address" and when it expires. */
    private final Map<String, Map.Entry<String, Instant>> nonces = new ConcurrentHashMap<>();
    /** The bodies of authenticate, link and unlink calls, in order. */
    public final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());

    SiweRoutes(LanviraApiServer server) {
        this.server = server;
    }

    /** route is "POST siwe/..." or "POST siws/...". */
    String route(HttpExchange exchange, String route) throws IOException, Answer {
        String type = route.substring(5, 9);
        String action = route.substring(10);
        JsonObject body = LanviraApiServer.body(exchange);
        if (action.equals("init")) {
            String address = address(type, string(body, "address"));
            String nonce = String.format("%032x", new BigInteger(128, random));
            Instant expiresAt = Instant.now().plusSeconds(600);
            nonces.put(nonce, Map.entry(type + ":" + address, expiresAt));
            return "{\"nonce\":" + quote(nonce) + ",\"address\":" + quote(address) + ",\"expires_at\":" + quote(expiresAt.toString()) + "}";
        }
        received.add(body);
        switch (action) {
            case "authenticate": {
                String address = verify(type, body);
                return server.login("wallet:" + address, account(type, address, body));
            }
            case "link": {
                LanviraApiServer.User user = server.session(exchange).user;
                String address = verify(type, body);
                LanviraApiServer.User owner = server.users.putIfAbsent("wallet:" + address, user);
                if (owner != null && owner != user) {
                    throw new Answer(400, LanviraApiServer.error("linked_to_another_user", "This wallet belongs to another user."));
                }
                if (owner == null) {
                    user.linkedAccounts.put("wallet:" + address, account(type, address, body));
                }
                return user.json();
            }
            case "unlink": {
                LanviraApiServer.User user = server.session(exchange).user;
                String address = address(type, string(body, "address"));
                boolean removed = user.linkedAccounts.remove("wallet:" + address) != null;
                if (!removed) {
                    throw new Answer(400, LanviraApiServer.error("account_not_found", "No linked wallet has this address."));
                }
                server.users.remove("wallet:" + address, user);
                return user.json();
            }
            default:
                throw new Answer(404, LanviraApiServer.error("not_found", "No such route: " + route));
        }
    }

    /** Checks the message's nonce and the signature; answers the signing wallet's address. */
    private String verify(String type, JsonObject body) throws Answer {
        String message = string(body, "message");
        String signature = string(body, "signature");
        String[] lines = message.split("\n");
        String address = lines.length > 1 ? address(type, lines[1].trim()) : "";
        String nonce = "";
        for (String line : lines) {
            if (line.startsWith("Nonce: ")) nonce = line.substring(7).trim();
        }
        Map.Entry<String, Instant> issued = nonces.remove(nonce);
        if (issued == null || !issued.getKey().equals(type + ":" + address) || issued.getValue().isBefore(Instant.now())) {
            throw new Answer(401, LanviraApiServer.error("invalid_nonce", "The message's nonce was not issued for this address, was used or expired."));
        }
        boolean valid;
        try {
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            if (type.equals("siwe")) {
                byte[] prefix = ("\u0019Ethereum Signed Message:\n" + bytes.length).getBytes(StandardCharsets.UTF_8);
                byte[] prefixed = java.util.Arrays.copyOf(prefix, prefix.length + bytes.length);
                System.arraycopy(bytes, 0, prefixed, prefix.length, bytes.length);
                // v is 27/28, or 0/1 from some wallets
                String hex = signature.startsWith("0x") ? signature.substring(2) : signature;
                int v = hex.length() == 130 ? Integer.parseInt(hex.substring(128), 16) : -1;
                hex = hex.substring(0, 128) + Integer.toHexString(v < 27 ? v + 27 : v);
                valid = (v == 0 || v == 1 || v == 27 || v == 28) && address.equals(ServerWallets.recoverAddress(ServerWallets.keccak(prefixed), hex));
            } else {
                Ed25519Signer verifier = new Ed25519Signer();
                verifier.init(false, new Ed25519PublicKeyParameters(base58(address), 0));
                verifier.update(bytes, 0, bytes.length);
                valid = verifier.verifySignature(base58(signature));
            }
        } catch (RuntimeException e) {
            valid = false;
        }
        if (!valid) {
            throw new Answer(401, LanviraApiServer.error("invalid_signature", "The signature is not the message's address's."));
        }
        return address;
    }

    /** The user's "wallet" linked account, as users/me lists it. */
    private static String account(String type, String address, JsonObject body) throws Answer {
        boolean ethereum = type.equals("siwe");
        String chainId = ethereum ? "eip155:" + string(body, "chain_id", "1").replace("eip155:", "") : "solana:mainnet";
        long now = Instant.now().getEpochSecond();
        return "{\"type\":\"wallet\",\"id\":null,\"address\":" + quote(address) + ",\"chain_id\":" + quote(chainId)
                + ",\"chain_type\":" + quote(ethereum ? "ethereum" : "solana")
                + ",\"wallet_client_type\":" + body.getOrDefault("wallet_client_type", JsonNull.INSTANCE)
                + ",\"connector_type\":" + body.getOrDefault("connector_type", JsonNull.INSTANCE)
                + ",\"recovery_method\":null,\"wallet_index\":null,\"first_verified_at\":" + now + ",\"latest_verified_at\":" + now
                + ",\"imported\":false}";
    }

    /** Ethereum addresses compare in lower case; Solana's base58 as given. */
    private static String address(String type, String address) {
        return type.equals("siwe") ? address.toLowerCase(Locale.ROOT) : address;
    }

    private static byte[] base58(String text) {
        BigInteger value = BigInteger.ZERO;
        for (char c : text.toCharArray()) {
            int digit = BASE58.indexOf(c);
            if (digit < 0) throw new IllegalArgumentException("not base58: " + text);
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] magnitude = value.signum() == 0 ? new byte[0] : value.toByteArray();
        int sign = magnitude.length > 1 && magnitude[0] == 0 ? 1 : 0;
        int zeros = 0;
        while (zeros < text.length() && text.charAt(zeros) == '1') zeros++;
        byte[] out = new byte[zeros + magnitude.length - sign];
        System.arraycopy(magnitude, sign, out, zeros, magnitude.length - sign);
        return out;
    }

    private static String string(JsonObject body, String name) throws Answer {
        String value = string(body, name, null);
        if (value == null) {
            throw new Answer(400, LanviraApiServer.error("invalid_data", "Missing field: " + name));
        }
        return value;
    }

    private static String string(JsonObject body, String name, String fallback) {
        JsonElement value = body.get(name);
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isString() ? ((JsonPrimitive) value).getContent() : fallback;
    }

    private static String quote(String text) {
        return JsonElementKt.JsonPrimitive(text).toString();
    }
}
