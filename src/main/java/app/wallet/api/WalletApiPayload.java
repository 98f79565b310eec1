/*
 * Bundles a version number, url, method, string-to-string headers and a generic body so that
 * kotlinx.serialization can move them as one object. WalletApiPayloadSerializer writes the five
 * fields in declaration order, and its deserialize calls the seen-mask constructor, which refuses
 * input missing any field. Equality, hashing and toString cover all five fields.
 */
package app.wallet.api;

import java.util.Map;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class WalletApiPayload<T> {
    public static final WalletApiPayloadCompanion Companion = new WalletApiPayloadCompanion();
    /**
     * Only headers, at index 3, has a fixed serializer here: a map of strings to strings.
     * WalletApiPayloadSerializer fills the null slots with built-ins, and the body serializer
     * comes from the type argument.
     */
    public static final kotlinx.serialization.KSerializer[] $childSerializers = {null, null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null};
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final Object body;
    public final Map headers;
    public final String method;
    public final String url;
    public final int version;

    static {
        // All five elements are marked non-optional, and this static descriptor has no serializer
        // attached.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.lanvira.wallet.walletApi.WalletApiPayload", null, 5);
        generated.addElement("version", false);
        generated.addElement("url", false);
        generated.addElement("method", false);
        generated.addElement("headers", false);
        generated.addElement("body", false);
        descriptor = generated;
    }

    public WalletApiPayload(int seen, int version, String url, String method, Map headers, Object body) {
        // seen has bit i set once element i was read. 31 is all five bits (1+2+4+8+16), so a seen
        // of 15, which lacks body, raises a missing-field error.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, descriptor);
            throw null;
        }
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletApiPayload)) {
            return false;
        }
        WalletApiPayload walletApiPayload = (WalletApiPayload) other;
        // body is compared with null-safe areEqual, so two payloads with null bodies can still be
        // equal.
        return this.version == walletApiPayload.version && kotlin.jvm.internal.Intrinsics.areEqual(this.url, walletApiPayload.url) && kotlin.jvm.internal.Intrinsics.areEqual(this.method, walletApiPayload.method) && kotlin.jvm.internal.Intrinsics.areEqual(this.headers, walletApiPayload.headers) && kotlin.jvm.internal.Intrinsics.areEqual(this.body, walletApiPayload.body);
    }

    @Override
    public int hashCode() {
        // headers are hashed directly and must be non-null here, while a null body adds 0.
        int result = (this.headers.hashCode() + format.ObjectFormatter.hashCombine(format.ObjectFormatter.hashCombine(Integer.hashCode(this.version) * 31, 31, this.url), 31, this.method)) * 31;
        Object currentBody = this.body;
        return result + (currentBody == null ? 0 : currentBody.hashCode());
    }

    @Override
    public String toString() {
        return "WalletApiPayload(version=" + this.version + ", url=" + this.url + ", method=" + this.method + ", headers=" + this.headers + ", body=" + this.body + ')';
    }

    /**
     * Direct constructor with no field check, for building a payload in code.
     */
    public WalletApiPayload(int version, String url, String method, Map headers, Object body) {
        this.version = version;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
