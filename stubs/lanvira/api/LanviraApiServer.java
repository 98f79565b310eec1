// Stands in for the Lanvira auth/wallet HTTP API (the SDK's server, base <host>/api/v1/), which cannot be
// reached here. A plain HTTP server on 127.0.0.1 (random free port) answering the calls the SDK makes
// (passwordless[_sms]/init and /authenticate, custom_jwt_account/authenticate, users/me, sessions/refresh,
// sessions/logout, apps/{appId} (the app config)) with bodies in the shapes the project's serializers read, and the API's error body
// {code, error} for a bad request.
// MFA (mfa/passwordless_sms/*, mfa/totp/*) is answered by MfaRoutes.
// A sent code is kept in an outbox (lastCode) instead of being mailed. Access tokens are unsigned JWTs
// (alg "none") whose exp is now + the access-token lifetime (setAccessTokenLifetime); a refresh answers
// session_update_action "set", or "ignore" / "clear" (setRefreshAction); requests() lists the routes called.
// Server wallets (wallets/authenticate, wallets, wallets/{id}, wallets/{id}/rpc) are answered by ServerWallets.
package lanvira.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class LanviraApiServer implements AutoCloseable {
    private static final String PREFIX = "/api/v1/";

    private final HttpServer server;
    private final String appId;
    private final SecureRandom random = new SecureRandom();
    /** "email:a@b" / "phone:+1..." -> the code last issued for it. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Same keys -> the user signed in with it. */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccessToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefreshToken = new ConcurrentHashMap<>();
    /** "POST sessions/refresh" ... in the order they came. */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile long accessTokenLifetimeSeconds = 3600;
    /** The session_update_action of a refresh answer: "set" (new tokens), "ignore" (no new tokens) or "clear". */
    private volatile String refreshAction = "set";
    /** The app config's embedded_wallet_config.mode: LegacyEmbeddedWalletsOnly or UserControlledServerWalletsOnly. */
    private volatile String walletMode = "LegacyEmbeddedWalletsOnly";
    /** SMS and TOTP MFA, the MFA tokens and the routes that need one. */
    public final MfaRoutes mfa = new MfaRoutes();
    /** The server wallets, their keys and the users' authorization keys. */
    public final ServerWallets wallets;

    private static final class User {
        final String id = "did:lanvira:" + UUID.randomUUID();
        final String linkedAccount;

        User(String linkedAccount) {
            this.linkedAccount = linkedAccount;
        }

        String json() {
            return "{\"id\":\"" + id + "\",\"linked_accounts\":[" + linkedAccount + "],\"mfa_methods\":[" + MfaRoutes.methodsJson(id) + "]}";
        }
    }

    private static final class Session {
        final User user;
        final String accessToken;
        final String refreshToken;
        final String identityToken;

        Session(User user, String accessToken, String refreshToken, String identityToken) {
            this.user = user;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.identityToken = identityToken;
        }
    }

    static final class Answer extends Exception {
        final int status;
        final String body;

        Answer(int status, String body) {
            super(body, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private LanviraApiServer(String appId) throws IOException {
        this.appId = appId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        wallets = new ServerWallets(appId, baseUrl());
        server.start();
    }

    /** Starts a stand-in for the app appId on a free port of 127.0.0.1. */
    public static LanviraApiServer start(String appId) throws IOException {
        return new LanviraApiServer(appId);
    }

    /** The host to give the SDK as its base URL (the API is under it, at api/v1/). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The code last sent to an e-mail address or phone number, or null. */
    public String lastCode(String address) {
        String code = codes.get("email:" + address);
        return code != null ? code : codes.get("phone:" + address);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            body = route(exchange);
            status = 200;
        } catch (Answer answer) {
            status = answer.status;
            body = answer.body;
        } catch (RuntimeException e) {
            status = 500;
            body = error("internal_error", String.valueOf(e));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(HttpExchange exchange) throws IOException, Answer {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(PREFIX)) {
            throw new Answer(404, error("not_found", "No such route: " + path));
        }
        if (!appId.equals(exchange.getRequestHeaders().getFirst("lanvira-app-id"))) {
            throw new Answer(400, error("invalid_app_id", "Missing or unknown lanvira-app-id header."));
        }
        String route = exchange.getRequestMethod() + " " + path.substring(PREFIX.length());
        requests.add(route);
        if (route.startsWith("POST mfa/passwordless_sms/") || route.startsWith("POST mfa/totp/")) {
            return mfa.route(exchange, route, session(exchange).user.id);
        }
        if (route.startsWith("POST wallets") || route.startsWith("GET wallets/") || route.startsWith("PATCH wallets/")) {
            return wallets.route(exchange, route, session(exchange).user.id);
        }
        if (route.equals("GET apps/" + appId)) {
            // The app's config: its embedded wallets run in the wallet page, or are server wallets (setWalletMode).
            return "{\"embedded_wallet_config\":{\"mode\":\"" + walletMode + "\"}}";
        }
        switch (route) {
            case "POST passwordless/init":
                return issueCode("email:" + field(exchange, "email"));
            case "POST passwordless_sms/init":
                return issueCode("phone:" + field(exchange, "phone_number"));
            case "POST passwordless/authenticate": {
                JsonObject body = body(exchange);
                String email = field(body, "email");
                checkCode("email:" + email, field(body, "code"));
                return login("email:" + email, "{\"type\":\"email\",\"address\":" + quote(email) + "}");
            }
            case "POST passwordless_sms/authenticate": {
                JsonObject body = body(exchange);
                String phone = field(body, "phone_number");
                checkCode("phone:" + phone, field(body, "code"));
                return login("phone:" + phone, "{\"type\":\"phone\",\"phoneNumber\":" + quote(phone) + "}");
            }
            case "POST custom_jwt_account/authenticate": {
                // Any non-empty token is taken as the custom user's id.
                String token = field(exchange, "token");
                return login("custom:" + token, "{\"type\":\"custom_auth\",\"custom_user_id\":" + quote(token) + ",\"first_verified_at\":0,\"latest_verified_at\":0}");
            }
            case "GET users/me": {
                Session session = session(exchange);
                return "{\"user\":" + session.user.json() + ",\"identity_token\":\"" + session.identityToken + "\"}";
            }
            case "POST sessions/refresh": {
                Session old = byRefreshToken.remove(field(exchange, "refresh_token"));
                if (old == null) {
                    throw new Answer(401, error("invalid_refresh_token", "The refresh token is invalid or was already used."));
                }
                if (!refreshAction.equals("set")) {
                    // The old session stays (ignore) or ends (clear); no tokens are sent.
                    byRefreshToken.put(old.refreshToken, old);
                    if (refreshAction.equals("clear")) {
                        byAccessToken.remove(old.accessToken);
                        byRefreshToken.remove(old.refreshToken);
                    }
                    return "{\"user\":" + old.user.json() + ",\"token\":null,\"refresh_token\":null,\"session_update_action\":" + quote(refreshAction) + ",\"identity_token\":null}";
                }
                byAccessToken.remove(old.accessToken);
                return sessionAnswer(newSession(old.user));
            }
            case "POST sessions/logout": {
                Session session = session(exchange);
                byAccessToken.remove(session.accessToken);
                byRefreshToken.remove(session.refreshToken);
                return "{}";
            }
            default:
                throw new Answer(404, error("not_found", "No such route: " + route));
        }
    }

    private String issueCode(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, code);
        return "{\"success\":true}";
    }

    private void checkCode(String key, String code) throws Answer {
        // A code is good once: it is removed when it matches.
        if (!codes.remove(key, code)) {
            throw new Answer(400, error("invalid_credentials", "Invalid code or address."));
        }
    }

    private String login(String key, String linkedAccount) {
        User user = users.computeIfAbsent(key, k -> new User(linkedAccount));
        return sessionAnswer(newSession(user));
    }

    private Session newSession(User user) {
        Session session = new Session(user, accessToken(user), token("rt"), token("it"));
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);
        return session;
    }

    private static String sessionAnswer(Session s) {
        return "{\"user\":" + s.user.json() + ",\"token\":\"" + s.accessToken + "\",\"refresh_token\":\"" + s.refreshToken
                + "\",\"session_update_action\":\"set\",\"identity_token\":\"" + s.identityToken + "\"}";
    }

    private Session session(HttpExchange exchange) throws Answer {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Session session = authorization == null || !authorization.startsWith("Bearer ") ? null : byAccessToken.get(authorization.substring(7));
        if (session == null) {
            throw new Answer(401, error("invalid_auth_token", "Missing or invalid access token."));
        }
        return session;
    }

    /** Sets how long a newly issued access token lives; 0 or less issues tokens that have already expired. */
    public void setAccessTokenLifetime(long seconds) {
        accessTokenLifetimeSeconds = seconds;
    }

    /** Sets the app config's wallet mode (LegacyEmbeddedWalletsOnly, the default, or UserControlledServerWalletsOnly). */
    public void setWalletMode(String mode) {
        walletMode = mode;
    }

    /** Sets the session_update_action of later refresh answers: "set" (the default), "ignore" or "clear". */
    public void setRefreshAction(String action) {
        refreshAction = action;
    }

    /** The routes called so far, e.g. "POST sessions/logout". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private String accessToken(User user) {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = "{\"sub\":" + quote(user.id) + ",\"sid\":" + quote(token("sid")) + ",\"iat\":" + now + ",\"exp\":" + (now + accessTokenLifetimeSeconds) + "}";
        return header + "." + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private String token(String kind) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(kind).append('_');
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static JsonObject body(HttpExchange exchange) throws IOException, Answer {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement element = Json.Default.parseToJsonElement(text);
            if (element instanceof JsonObject) {
                return (JsonObject) element;
            }
        } catch (RuntimeException e) {
            // falls through to the error answer
        }
        throw new Answer(400, error("invalid_data", "The body is not a JSON object."));
    }

    private static String field(HttpExchange exchange, String name) throws IOException, Answer {
        return field(body(exchange), name);
    }

    private static String field(JsonObject body, String name) throws Answer {
        JsonElement value = body.get(name);
        if (!(value instanceof JsonPrimitive) || !((JsonPrimitive) value).isString()) {
            throw new Answer(400, error("invalid_data", "Missing field: " + name));
        }
        return ((JsonPrimitive) value).getContent();
    }

    private static String quote(String text) {
        return JsonElementKt.JsonPrimitive(text).toString();
    }

    static String error(String code, String message) {
        return "{\"code\":" + quote(code) + ",\"error\":" + quote(message) + "}";
    }
}
