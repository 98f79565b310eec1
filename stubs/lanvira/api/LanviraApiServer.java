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
// Wallet sign-in (siwe/init, siws/init, {siwe,siws}/authenticate, /link, /unlink) is answered by SiweRoutes.
// OAuth (the provider's authorization page, oauth/init, authenticate, link, unlink) is answered by OAuthRoutes.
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
    final Map<String, User> users = new ConcurrentHashMap<>();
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
    /** Sign-in with Ethereum / Solana: siwe/*, siws/*. */
    public final SiweRoutes siwe = new SiweRoutes(this);
    /** OAuth: the provider's authorization page and oauth/init, authenticate, link, unlink. */
    public final OAuthRoutes oauth = new OAuthRoutes(this);

    /** Passkey sign-up, sign-in, link, unlink and MFA (passkeys/..., mfa/passkeys/...). */
    final PasskeyRoutes passkeys = new PasskeyRoutes(this);

    static final class User {
        final String id = "did:lanvira:" + UUID.randomUUID();
        /** The linked accounts as JSON objects, by the key they sign in with ("email:a@b.c"). */
        final Map<String, String> linkedAccounts = Collections.synchronizedMap(new java.util.LinkedHashMap<>());

        User(String key, String linkedAccount) {
            linkedAccounts.put(key, linkedAccount);
        }

        String json() {
            return "{\"id\":\"" + id + "\",\"linked_accounts\":[" + String.join(",", linkedAccounts.values()) + "],\"mfa_methods\":[" + MfaRoutes.methodsJson(id) + "]}";
        }
    }

    static final class Session {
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
        if (path.equals(OAuthRoutes.AUTHORIZE)) {
            return oauth.authorize(exchange);
        }
        if (!path.startsWith(PREFIX)) {
            throw new Answer(404, error("not_found", "No such route: " + path));
        }
        if (!appId.equals(exchange.getRequestHeaders().getFirst("lanvira-app-id"))) {
            throw new Answer(400, error("invalid_app_id", "Missing or unknown lanvira-app-id header."));
        }
        String route = exchange.getRequestMethod() + " " + path.substring(PREFIX.length());
        requests.add(route);
        if (route.startsWith("POST oauth/")) {
            return oauth.route(exchange, route);
        }
        if (route.startsWith("POST mfa/passwordless_sms/") || route.startsWith("POST mfa/totp/")) {
            return mfa.route(exchange, route, session(exchange).user.id);
        }
        if (route.startsWith("POST wallets") || route.startsWith("GET wallets/") || route.startsWith("PATCH wallets/")) {
            return wallets.route(exchange, route, session(exchange).user);
        }
        if (route.equals("POST embedded_wallets")) {
            return PageWallets.register(body(exchange), session(exchange).user);
        }
        if (route.startsWith("POST siwe/") || route.startsWith("POST siws/")) {
            return siwe.route(exchange, route);
        }
        if (route.startsWith("POST passkeys/") || route.startsWith("POST mfa/passkeys/")) {
            return passkeys.route(exchange, route);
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
            case "POST passwordless/link":
            case "POST passwordless_sms/link": {
                // Links the address a code was sent to, to the signed-in user.
                JsonObject body = body(exchange);
                String key = contactKey(route, body, "email", "phone_number");
                checkCode(key, field(body, "code"));
                return link(session(exchange).user, key);
            }
            case "POST passwordless/update":
            case "POST passwordless_sms/update": {
                // Replaces a linked address with the new one a code was sent to.
                JsonObject body = body(exchange);
                User user = session(exchange).user;
                String old = contactKey(route, body, "old_address", "old_phone_number");
                String key = contactKey(route, body, "new_address", "new_phone_number");
                if (!user.linkedAccounts.containsKey(old)) {
                    throw new Answer(400, error("invalid_data", "The old address is not linked to this user."));
                }
                checkCode(key, field(body, "code"));
                user.linkedAccounts.remove(old);
                users.remove(old);
                return link(user, key);
            }
            case "POST passwordless/unlink":
            case "POST passwordless_sms/unlink": {
                JsonObject body = body(exchange);
                User user = session(exchange).user;
                String key = contactKey(route, body, "email", "phone_number");
                if (user.linkedAccounts.remove(key) == null) {
                    throw new Answer(400, error("invalid_data", "The address is not linked to this user."));
                }
                users.remove(key);
                return user.json();
            }
            default:
                throw new Answer(404, error("not_found", "No such route: " + route));
        }
    }

    /** "email:<field>" for the e-mail routes, "phone:<field>" for the SMS ones. */
    private static String contactKey(String route, JsonObject body, String emailField, String phoneField) throws Answer {
        return route.contains("passwordless_sms/") ? "phone:" + field(body, phoneField) : "email:" + field(body, emailField);
    }

    /** Adds the e-mail or phone account of [key] to [user]; answers the user. */
    private String link(User user, String key) throws Answer {
        String address = key.substring(key.indexOf(':') + 1);
        String account = key.startsWith("phone:") ? "{\"type\":\"phone\",\"phoneNumber\":" + quote(address) + "}" : "{\"type\":\"email\",\"address\":" + quote(address) + "}";
        if (users.putIfAbsent(key, user) != null) {
            throw new Answer(400, error("linked_to_another_user", "This address is already linked."));
        }
        user.linkedAccounts.put(key, account);
        return user.json();
    }

    private String issueCode(String key) throws Answer {
        if (key.endsWith(":")) {
            throw new Answer(400, error("invalid_data", "The address is empty."));
        }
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

    String login(String key, String linkedAccount) {
        User user = users.computeIfAbsent(key, k -> new User(key, linkedAccount));
        return sessionAnswer(newSession(user));
    }

    Session newSession(User user) {
        Session session = new Session(user, accessToken(user), token("rt"), token("it"));
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);
        return session;
    }

    static String sessionAnswer(Session s) {
        return "{\"user\":" + s.user.json() + ",\"token\":\"" + s.accessToken + "\",\"refresh_token\":\"" + s.refreshToken
                + "\",\"session_update_action\":\"set\",\"identity_token\":\"" + s.identityToken + "\"}";
    }

    Session session(HttpExchange exchange) throws Answer {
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

    String token(String kind) {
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

    static String field(JsonObject body, String name) throws Answer {
        JsonElement value = body.get(name);
        if (!(value instanceof JsonPrimitive) || !((JsonPrimitive) value).isString()) {
            throw new Answer(400, error("invalid_data", "Missing field: " + name));
        }
        return ((JsonPrimitive) value).getContent();
    }

    static String quote(String text) {
        return JsonElementKt.JsonPrimitive(text).toString();
    }

    static String error(String code, String message) {
        return "{\"code\":" + quote(code) + ",\"error\":" + quote(message) + "}";
    }
}
