// Stands in for a chain's JSON-RPC node (an EVM node behind the SDK's hosted RPC endpoint, and a Solana
// cluster's RPC node), which cannot be reached here. A plain HTTP server on 127.0.0.1 (random free port)
// answering JSON-RPC POSTs {method, params[, id, jsonrpc]} on any path from its own small state:
//   eth_chainId, eth_blockNumber (one block more on each call), eth_getBalance (the balances it holds),
//   eth_call (the answers it holds per to+data), eth_sendRawTransaction (keeps the transaction, answers a hash),
//   sendTransaction (Solana: keeps the base64 transaction, answers its first signature in base58; with
//   preflight, i.e. unless skipPreflight, a transaction it already holds fails as already processed; each one
//   it takes lands in a new slot), getBalance (Solana: the lamports it holds per address, {context, value}),
//   getLatestBlockhash (Solana: the current slot's blockhash, a hash of the slot number, so it changes as slots pass).
// Answers {"jsonrpc":"2.0","id":..,"result":..} or {"jsonrpc":"2.0","id":..,"error":{"code","message"}}.
package chain.node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonRpcNode implements AutoCloseable {
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private final HttpServer server;
    private final long chainId;
    private final AtomicLong block = new AtomicLong(0x1000);
    /** Lower-case address -> balance in wei. */
    private final Map<String, BigInteger> balances = new ConcurrentHashMap<>();
    /** Lower-case to + data -> the call's answer. */
    private final Map<String, String> calls = new ConcurrentHashMap<>();
    /** Hash or signature -> the transaction sent (hex for EVM, base64 for Solana). */
    private final Map<String, String> transactions = new ConcurrentHashMap<>();
    private volatile String lastQuery;
    /** Solana: base58 address -> lamports; the current slot. */
    private final Map<String, Long> lamports = new ConcurrentHashMap<>();
    private final AtomicLong slot = new AtomicLong(1000);

    private static final class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private JsonRpcNode(long chainId) throws IOException {
        this.chainId = chainId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a node of chain chainId (answered by eth_chainId) on a free port of 127.0.0.1. */
    public static JsonRpcNode start(long chainId) throws IOException {
        return new JsonRpcNode(chainId);
    }

    /** The node's URL, without a trailing '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setBalance(String address, BigInteger wei) {
        balances.put(address.toLowerCase(), wei);
    }

    public void setCall(String to, String data, String result) {
        calls.put((to + data).toLowerCase(), result);
    }

    public void setLamports(String address, long value) {
        lamports.put(address, value);
    }

    /** The transaction sent under this hash or signature, or null. */
    public String transaction(String hashOrSignature) {
        return transactions.get(hashOrSignature);
    }

    /** The query string of the last request (e.g. "appId=..."), or null. */
    public String lastQuery() {
        return lastQuery;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastQuery = exchange.getRequestURI().getRawQuery();
        JsonElement id = JsonNull.INSTANCE;
        String answer;
        try {
            JsonElement element = Json.Default.parseToJsonElement(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!(element instanceof JsonObject) || !(((JsonObject) element).get("method") instanceof JsonPrimitive)) {
                throw new RpcError(-32600, "invalid request");
            }
            JsonObject request = (JsonObject) element;
            if (request.get("id") != null) {
                id = request.get("id");
            }
            JsonElement params = request.get("params");
            JsonArray list = params instanceof JsonArray ? (JsonArray) params : new JsonArray(java.util.List.of());
            answer = "\"result\":" + result(((JsonPrimitive) request.get("method")).getContent(), list);
        } catch (RpcError e) {
            answer = "\"error\":{\"code\":" + e.code + ",\"message\":" + quote(e.getMessage()) + "}";
        } catch (RuntimeException e) {
            answer = "\"error\":{\"code\":-32700,\"message\":" + quote("parse error: " + e.getMessage()) + "}";
        }
        byte[] bytes = ("{\"jsonrpc\":\"2.0\",\"id\":" + id + "," + answer + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON of a method's result. */
    private String result(String method, JsonArray params) throws RpcError {
        switch (method) {
            case "eth_chainId":
                return quote(hex(BigInteger.valueOf(chainId)));
            case "eth_blockNumber":
                return quote(hex(BigInteger.valueOf(block.incrementAndGet())));
            case "eth_getBalance": {
                String address = param(params, 0);
                if (!address.matches("0x[0-9a-fA-F]{40}")) {
                    throw new RpcError(-32602, "invalid argument 0: hex string has wrong length for common.Address");
                }
                return quote(hex(balances.getOrDefault(address.toLowerCase(), BigInteger.ZERO)));
            }
            case "eth_call": {
                // The call object comes as a JSON object, or as a string holding one (the SDK's params are strings).
                JsonElement call = params.isEmpty() ? JsonNull.INSTANCE : params.get(0);
                if (call instanceof JsonPrimitive) {
                    call = Json.Default.parseToJsonElement(((JsonPrimitive) call).getContent());
                }
                if (!(call instanceof JsonObject)) {
                    throw new RpcError(-32602, "invalid argument 0: call object expected");
                }
                JsonElement to = ((JsonObject) call).get("to");
                JsonElement data = ((JsonObject) call).get("data");
                if (!(to instanceof JsonPrimitive)) {
                    throw new RpcError(-32602, "invalid argument 0: missing to");
                }
                String key = (((JsonPrimitive) to).getContent() + (data instanceof JsonPrimitive ? ((JsonPrimitive) data).getContent() : "")).toLowerCase();
                return quote(calls.getOrDefault(key, "0x"));
            }
            case "eth_sendRawTransaction": {
                String raw = param(params, 0);
                if (!raw.matches("0x([0-9a-fA-F]{2})+")) {
                    throw new RpcError(-32602, "invalid argument 0: hex string without 0x prefix");
                }
                // A stand-in hash: SHA-256 of the raw bytes (a node answers their keccak-256).
                String hash = "0x" + HexFormat.of().formatHex(sha256(HexFormat.of().parseHex(raw.substring(2))));
                transactions.put(hash, raw);
                return quote(hash);
            }
            case "sendTransaction": {
                byte[] tx;
                try {
                    tx = Base64.getDecoder().decode(param(params, 0));
                } catch (IllegalArgumentException e) {
                    throw new RpcError(-32602, "invalid transaction: not base64");
                }
                // Wire format: compact-u16 signature count (one byte below 128), then 64-byte signatures.
                if (tx.length < 65 || tx[0] < 1) {
                    throw new RpcError(-32602, "invalid transaction: failed to deserialize");
                }
                String signature = base58(Arrays.copyOfRange(tx, 1, 65));
                JsonElement config = params.size() > 1 ? params.get(1) : JsonNull.INSTANCE;
                boolean skipPreflight = config instanceof JsonObject && ((JsonObject) config).get("skipPreflight") instanceof JsonPrimitive
                        && "true".equals(((JsonPrimitive) ((JsonObject) config).get("skipPreflight")).getContent());
                if (!skipPreflight && transactions.containsKey(signature)) {
                    throw new RpcError(-32002, "Transaction simulation failed: This transaction has already been processed");
                }
                transactions.put(signature, param(params, 0));
                slot.incrementAndGet();
                return quote(signature);
            }
            case "getBalance": {
                String address = param(params, 0);
                if (!address.matches("[1-9A-HJ-NP-Za-km-z]{32,44}")) {
                    throw new RpcError(-32602, "Invalid param: Invalid");
                }
                return "{\"context\":{\"slot\":" + slot.get() + "},\"value\":" + lamports.getOrDefault(address, 0L) + "}";
            }
            case "getLatestBlockhash": {
                long current = slot.get();
                String blockhash = base58(sha256(("slot " + current).getBytes(StandardCharsets.UTF_8)));
                return "{\"context\":{\"slot\":" + current + "},\"value\":{\"blockhash\":" + quote(blockhash)
                        + ",\"lastValidBlockHeight\":" + (current + 150) + "}}";
            }
            default:
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    private static String param(JsonArray params, int index) throws RpcError {
        if (params.size() <= index || !(params.get(index) instanceof JsonPrimitive)) {
            throw new RpcError(-32602, "missing value for required argument " + index);
        }
        return ((JsonPrimitive) params.get(index)).getContent();
    }

    private static String hex(BigInteger value) {
        return "0x" + value.toString(16);
    }

    private static String quote(String text) {
        return JsonElementKt.JsonPrimitive(text).toString();
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base58(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = new BigInteger(1, bytes);
        BigInteger base = BigInteger.valueOf(58);
        while (value.signum() > 0) {
            BigInteger[] qr = value.divideAndRemainder(base);
            sb.append(BASE58.charAt(qr[1].intValue()));
            value = qr[0];
        }
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) {
            sb.append('1');
        }
        return sb.reverse().toString();
    }
}
