// Stands in for the Lanvira embedded-wallet page (the remote page that LanviraWebView loads in its hidden
// WebView), which cannot be had here, and Robolectric's WebView runs no JavaScript. This native stand-in
// plays the page at URL: when the WebView has loaded URL it finishes the page load (onPageFinished); it reads
// each script the SDK evaluated, window.dispatchEvent(new MessageEvent('message', { data: <request> })),
// and answers through the SDK's own AndroidProxy interface object (postMessage(String)) in the protocol's
// shapes: {id, event, data} on success, {id, event, error: {type, message}} on failure. It answers Ready,
// keeps the MFA token, creates wallets (a secp256k1 key for Ethereum, ed25519 for Solana, held "on device"),
// connects and recovers them by entropy id (the primary wallet's address, or an additional wallet's own address,
// which finds its primary), and signs what Rpc asks:
// personal_sign (EIP-191 over keccak256, recoverable signature r|s|v) and Solana signMessage (ed25519); Ethereum
// results are answered as a string, Solana ones as {signature}. eth_sendTransaction (simplified: sends nothing)
// needs the transaction's chainId, signs keccak256 of its JSON and answers keccak256(JSON | signature) as its hash.
// Additional (HD) wallets (lanvira:wallets:add, Rpc with hdWalletIndex > 0) get a key derived from the primary's
// key and the index (simplified: keccak256 of key|index, not BIP-32). Given the API stand-in (apiBaseUrl, appId),
// the page registers each wallet it makes for the user there (POST embedded_wallets, see lanvira.api.PageWallets),
// as the real page's backend learns of it.
package lanvira.page;

import android.webkit.WebView;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONObject;

public final class WalletPage {
    /** Where the page is served in runs: the SDK's page URL setting points here. */
    public static final String URL = "http://127.0.0.1/lanvira-wallet-page/";
    public static final X9ECParameters SECP256K1 = CustomNamedCurves.getByName("secp256k1");
    private static final String DISPATCH = "window.dispatchEvent(new MessageEvent('message', { data: ";

    private final WebView webView;
    private final Supplier<String> loadedUrl;
    private final Supplier<String> evaluatedScript;
    private final Supplier<Object> androidProxy;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> keys = new HashMap<>(); // entropy id -> BigInteger (secp256k1) or Ed25519 key
    private final Set<String> onDevice = new HashSet<>();
    private final Map<String, String> primaries = new HashMap<>(); // additional wallet's address -> its primary's entropy id
    private final String url;
    private final String apiBaseUrl;
    private final String appId;
    private String pageLoaded;
    private String lastScript;
    public String mfaToken;
    /** The events of the requests the page got, in order. */
    public final List<String> events = new ArrayList<>();

    /** loadedUrl and evaluatedScript read what the WebView was last given; androidProxy is the SDK's "AndroidProxy". */
    public WalletPage(WebView webView, Supplier<String> loadedUrl, Supplier<String> evaluatedScript, Supplier<Object> androidProxy) {
        this(webView, URL, null, null, loadedUrl, evaluatedScript, androidProxy);
    }

    /** A page served at url (the SDK's page setting) whose wallets are registered with the API stand-in at apiBaseUrl for appId. */
    public WalletPage(WebView webView, String url, String apiBaseUrl, String appId, Supplier<String> loadedUrl, Supplier<String> evaluatedScript,
            Supplier<Object> androidProxy) {
        this.url = url;
        this.apiBaseUrl = apiBaseUrl;
        this.appId = appId;
        this.webView = webView;
        this.loadedUrl = loadedUrl;
        this.evaluatedScript = evaluatedScript;
        this.androidProxy = androidProxy;
    }

    /** The wallet's key leaves the device (as on a new phone); the page keeps its backup for Recover. */
    public void forgetDevice() {
        onDevice.clear();
    }

    /** Runs on the WebView's (main) thread: finishes a page load, then answers the last dispatched request once. */
    public void serve() throws Exception {
        String url = loadedUrl.get();
        if (this.url.equals(url) && pageLoaded == null) {
            pageLoaded = url;
            webView.getWebViewClient().onPageFinished(webView, url);
        }
        String script = evaluatedScript.get();
        if (pageLoaded == null || script == null || script == lastScript || !script.startsWith(DISPATCH)) {
            return;
        }
        lastScript = script;
        JSONObject request = new JSONObject(script.substring(DISPATCH.length(), script.length() - "}));".length()));
        JSONObject reply = new JSONObject().put("id", request.getString("id")).put("event", request.getString("event"));
        try {
            reply.put("data", answer(request.getString("event"), request.optJSONObject("data")));
        } catch (PageError e) {
            reply.put("error", new JSONObject().put("type", e.type).put("message", e.getMessage()));
        }
        androidProxy.get().getClass().getMethod("postMessage", String.class).invoke(androidProxy.get(), reply.toString());
    }

    private Object answer(String event, JSONObject data) throws Exception {
        events.add(event);
        switch (event) {
            case "lanvira:iframe:ready":
                return JSONObject.NULL;
            case "lanvira:mfa:clear":
                mfaToken = null;
                return JSONObject.NULL;
            case "lanvira:mfa:set-token":
                mfaToken = data.getString("mfaToken");
                return JSONObject.NULL;
            case "lanvira:wallet:create": {
                BigInteger key = new BigInteger(256, random).mod(SECP256K1.getN().subtract(BigInteger.ONE)).add(BigInteger.ONE);
                String address = ethereumAddress(SECP256K1.getG().multiply(key));
                keep(address, key);
                register(data, address, "ethereum", 0);
                return new JSONObject().put("address", address);
            }
            case "lanvira:solana-wallet:create": {
                Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(random);
                String publicKey = base58(key.generatePublicKey().getEncoded());
                keep(publicKey, key);
                register(data, publicKey, "solana", 0);
                return new JSONObject().put("publicKey", publicKey);
            }
            case "lanvira:wallets:add": {
                Object parent = onDeviceKey(data.getString("entropyId"));
                int index = data.getInt("hdWalletIndex");
                Object key = child(parent, index);
                String address = key instanceof BigInteger ? ethereumAddress(SECP256K1.getG().multiply((BigInteger) key))
                        : base58(((Ed25519PrivateKeyParameters) key).generatePublicKey().getEncoded());
                keys.put(data.getString("entropyId") + "/" + index, key);
                primaries.put(address, data.getString("entropyId"));
                register(data, address, data.getString("chainType"), index);
                return new JSONObject().put("address", address);
            }
            case "lanvira:wallets:connect":
                onDeviceKey(primaries.getOrDefault(data.getString("entropyId"), data.getString("entropyId")));
                return new JSONObject().put("entropyId", data.getString("entropyId"));
            case "lanvira:wallets:recover": {
                String entropyId = primaries.getOrDefault(data.getString("entropyId"), data.getString("entropyId"));
                if (!keys.containsKey(entropyId)) throw new PageError("wallet_not_found", "No wallet has this entropy id.");
                onDevice.add(entropyId);
                return new JSONObject().put("entropyId", data.getString("entropyId"));
            }
            case "lanvira:wallets:rpc": {
                Object key = onDeviceKey(data.getString("entropyId"));
                if (data.optInt("hdWalletIndex", 0) > 0) {
                    key = keys.get(data.getString("entropyId") + "/" + data.getInt("hdWalletIndex"));
                    if (key == null) throw new PageError("wallet_not_found", "No wallet has this HD index.");
                }
                JSONObject rpc = data.getJSONObject("request");
                String method = rpc.optString("method", "signMessage");
                String signature = null;
                Object answer = null; // an Ethereum method's result, answered as a string
                if (method.equals("personal_sign") && key instanceof BigInteger) {
                    answer = personalSign((BigInteger) key, rpc.getJSONArray("params").getString(0));
                } else if (method.equals("eth_sendTransaction") && key instanceof BigInteger) {
                    Object param = rpc.getJSONArray("params").get(0);
                    JSONObject transaction = param instanceof JSONObject ? (JSONObject) param : new JSONObject(param.toString());
                    if (!transaction.has("chainId")) throw new PageError("invalid_params", "The transaction has no chainId.");
                    byte[] text = transaction.toString().getBytes(StandardCharsets.UTF_8);
                    String signed = sign((BigInteger) key, keccak256(text));
                    answer = "0x" + Hex.toHexString(keccak256(concat(text, Hex.decode(signed.substring(2)))));
                } else if (method.equals("signMessage") && key instanceof Ed25519PrivateKeyParameters) {
                    JSONArray numbers = rpc.getJSONObject("params").getJSONArray("message");
                    byte[] message = new byte[numbers.length()];
                    for (int i = 0; i < message.length; i++) message[i] = (byte) numbers.getInt(i);
                    Ed25519Signer signer = new Ed25519Signer();
                    signer.init(true, (Ed25519PrivateKeyParameters) key);
                    signer.update(message, 0, message.length);
                    signature = Base64.getEncoder().encodeToString(signer.generateSignature());
                } else {
                    throw new PageError("unsupported_method", "The wallet cannot run " + method + ".");
                }
                return new JSONObject().put("address", data.getString("entropyId"))
                        .put("response", new JSONObject().put("method", method).put("data", answer != null ? answer : new JSONObject().put("signature", signature)));
            }
            default:
                throw new PageError("unsupported_event", "The page does not handle " + event + ".");
        }
    }

    /** The key of HD wallet index under parent (simplified derivation, see the top). */
    private static Object child(Object parent, int index) {
        byte[] seed = parent instanceof BigInteger ? ((BigInteger) parent).toByteArray() : ((Ed25519PrivateKeyParameters) parent).getEncoded();
        byte[] hash = keccak256(concat(seed, java.nio.ByteBuffer.allocate(4).putInt(index).array()));
        if (parent instanceof BigInteger) {
            return new BigInteger(1, hash).mod(SECP256K1.getN().subtract(BigInteger.ONE)).add(BigInteger.ONE);
        }
        return new Ed25519PrivateKeyParameters(hash, 0);
    }

    /** Tells the API stand-in (when given) that the user of the request's access token has the wallet. */
    private void register(JSONObject data, String address, String chainType, int index) throws Exception {
        if (apiBaseUrl == null) return;
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(apiBaseUrl + "api/v1/embedded_wallets").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + data.getString("accessToken"));
        connection.setRequestProperty("lanvira-app-id", appId);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(new JSONObject().put("address", address).put("chain_type", chainType).put("wallet_index", index)
                .toString().getBytes(StandardCharsets.UTF_8));
        if (connection.getResponseCode() != 200) {
            throw new PageError("wallet_registration_failed", "The API did not take the wallet: " + connection.getResponseCode());
        }
    }

    private void keep(String entropyId, Object key) {
        keys.put(entropyId, key);
        onDevice.add(entropyId);
    }

    private Object onDeviceKey(String entropyId) throws PageError {
        if (!keys.containsKey(entropyId)) throw new PageError("wallet_not_found", "No wallet has this entropy id.");
        if (!onDevice.contains(entropyId)) throw new PageError("wallet_not_on_device", "The wallet's key is not on this device.");
        return keys.get(entropyId);
    }

    /** EIP-191 personal_sign of a 0x-hex (or plain text) message: 0x r|s|v, v = 27 + recovery id, low s. */
    private static String personalSign(BigInteger key, String message) {
        byte[] bytes = message.startsWith("0x") ? Hex.decode(message.substring(2)) : message.getBytes(StandardCharsets.UTF_8);
        return sign(key, keccak256(concat(("\u0019Ethereum Signed Message:\n" + bytes.length).getBytes(StandardCharsets.UTF_8), bytes)));
    }

    /** A recoverable secp256k1 signature of hash: 0x r|s|v. */
    private static String sign(BigInteger key, byte[] hash) {
        BigInteger n = SECP256K1.getN(), e = new BigInteger(1, hash);
        HMacDSAKCalculator kCalculator = new HMacDSAKCalculator(new SHA256Digest());
        kCalculator.init(n, key, hash);
        while (true) {
            BigInteger k = kCalculator.nextK();
            ECPoint point = SECP256K1.getG().multiply(k).normalize();
            BigInteger r = point.getAffineXCoord().toBigInteger().mod(n);
            BigInteger s = k.modInverse(n).multiply(e.add(key.multiply(r))).mod(n);
            if (r.signum() == 0 || s.signum() == 0) continue;
            int recoveryId = point.getAffineYCoord().toBigInteger().testBit(0) ? 1 : 0;
            if (s.compareTo(n.shiftRight(1)) > 0) {
                s = n.subtract(s);
                recoveryId ^= 1;
            }
            return "0x" + hex32(r) + hex32(s) + String.format("%02x", 27 + recoveryId);
        }
    }

    /** 0x + the last 20 bytes of keccak256 of the uncompressed public key (without its 04 prefix). */
    public static String ethereumAddress(ECPoint publicKey) {
        byte[] encoded = publicKey.normalize().getEncoded(false);
        byte[] hash = keccak256(java.util.Arrays.copyOfRange(encoded, 1, encoded.length));
        return "0x" + Hex.toHexString(java.util.Arrays.copyOfRange(hash, 12, 32));
    }

    public static byte[] keccak256(byte[] data) {
        KeccakDigest digest = new KeccakDigest(256);
        digest.update(data, 0, data.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static String base58(byte[] data) {
        String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuilder out = new StringBuilder();
        for (BigInteger value = new BigInteger(1, data); value.signum() > 0; value = value.divide(BigInteger.valueOf(58))) {
            out.append(alphabet.charAt(value.mod(BigInteger.valueOf(58)).intValue()));
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) out.append('1');
        return out.reverse().toString();
    }

    private static String hex32(BigInteger value) {
        return String.format("%64s", value.toString(16)).replace(' ', '0');
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static final class PageError extends Exception {
        final String type;

        PageError(String type, String message) {
            super(message);
            this.type = type;
        }
    }
}
