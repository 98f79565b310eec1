/*
 * Turns a wallet payload into canonical JSON bytes. encode serializes the payload to a tree with
 * the json instance, and normalizeJson rebuilds that tree with every object's keys sorted and
 * rejects NaN or infinite numbers. The tree is then printed and UTF-8 encoded. Because key order
 * no longer depends on the serializer, equal payloads give equal bytes, and any failure is thrown
 * to the caller.
 */
package app.wallet.api;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.MapsKt;

public final class PayloadEncoder {
    /**
     * Built from Json.Default with a builder that sets nothing, so output is the default compact
     * form.
     */
    public final Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, builder -> kotlin.Unit.INSTANCE);

    /** Returns a copy of the element with object keys sorted; non-finite numbers are rejected. */
    public static JsonElement normalizeJson(JsonElement element) {
        if (element instanceof JsonObject) {
            Map entries = MapsKt.toMutableMap((Map) element);
            Collection keys = entries.keySet();
            List sortedKeys;
            if (keys.size() <= 1) {
                sortedKeys = CollectionsKt.toList(keys);
            } else {
                // Keys sort in String natural order, by UTF-16 code unit, so upper case comes
                // first: b, a, B become B, a, b.
                Object[] keyArray = keys.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) keyArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeys = Arrays.asList(keyArray);
            }
            // LinkedHashMap keeps insertion order, so the sorted order survives into the new
            // JsonObject; recursion sorts nested objects too.
            Map normalized = new LinkedHashMap<>(sortedKeys.size());
            for (String key : (List<String>) sortedKeys) {
                Object value = entries.get(key);
                normalized.put(key, normalizeJson((JsonElement) value));
            }
            return new JsonObject(normalized);
        }
        if (element instanceof kotlinx.serialization.json.JsonArray) {
            Iterable items = (Iterable) element;
            // Array elements keep their order; only their contents are normalized.
            ArrayList normalizedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (JsonElement item : (Iterable<JsonElement>) items) {
                normalizedItems.add(normalizeJson(item));
            }
            return new kotlinx.serialization.json.JsonArray(normalizedItems);
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            if (!primitive.isString() && element != JsonNull.INSTANCE) {
                Double number = kotlin.text.StringsKt.toDoubleOrNull(primitive.getContent());
                if (number != null) {
                    double doubleValue = number;
                    // A literal too large for a double, such as 1e400, parses to Infinity and is
                    // rejected; accepted primitives are returned as the same instance.
                    if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                        throw new IllegalArgumentException("Non-finite numbers (NaN/Infinity) disallowed: " + number + " in " + element);
                    }
                }
            }
            return element;
        }
        throw new NoWhenBranchMatchedException();
    }

    /** Encodes the payload as normalized JSON bytes, or throws. */
    public final byte[] encode(kotlinx.serialization.KSerializer serializer, WalletApiPayload payload) {
        Json json = this.json;
        try {
            kotlin.jvm.internal.Ref.ObjectRef resultRef = new kotlin.jvm.internal.Ref.ObjectRef();
            // Serialized with the same json instance used for printing, so both steps share one
            // configuration.
            resultRef.element = json.encodeToJsonElement(serializer, payload);
            Object result = resultRef.element;
            // A missing tree is reported through Intrinsics.throwUninitializedPropertyAccessException, then thrown. The catch below turns this
            // into a failure value.
            if (result == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("result");
                throw null;
            }
            // An IllegalArgumentException for a non-finite number propagates from here through the
            // catch below.
            JsonElement normalized = normalizeJson((JsonElement) result);
            byte[] bytes = json.encodeToString(JsonElement.Companion.serializer(), normalized).getBytes(kotlin.text.Charsets.UTF_8);
            return bytes;
        } catch (Throwable th) {
            // Java cannot build kotlin.Result: the failure is thrown, and the Kotlin caller wraps it in runCatching.
            throw th;
        }
    }
}
