package app.wallet.api;

import errors.SerializationErrors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mb.g0_2;

import nb.d0_2;
import nb.s_2;
import nb.w_2;
import nb.z_2;

import r0.q_2;

import r9.u_2;

public final class PayloadEncoder {
    public final s_2 json = a.a_2.a(new d7.b_2(22));

    /** Returns a copy of the element with object keys sorted; non-finite numbers are rejected. */
    public static nb.n_2 normalizeJson(nb.n_2 element) {
        if (element instanceof z_2) {
            Map entries = u_2.T0((Map) element);
            Collection keys = entries.keySet();
            List sortedKeys;
            // With zero or one key there is nothing to order.
            if (keys.size() <= 1) {
                sortedKeys = r9.h_2.r0(keys);
            } else {
                // Keys are sorted in natural String order, so {"b":1,"a":2} becomes {"a":2,"b":1}.
                Object[] keyArray = keys.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) keyArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                sortedKeys = Arrays.asList(keyArray);
            }
            // LinkedHashMap keeps insertion order, so the sorted key order survives into the
            // output.
            Map normalized = new LinkedHashMap<>(sortedKeys.size());
            for (String key : (List<String>) sortedKeys) {
                Object value = entries.get(key);
                // Values are normalized recursively, so nested objects are sorted too.
                normalized.put(key, normalizeJson((nb.n_2) value));
            }
            return new z_2(normalized);
        }
        // Arrays keep their element order. Only the elements themselves are normalized.
        if (element instanceof nb.f_2) {
            Iterable items = (Iterable) element;
            ArrayList normalizedItems = new ArrayList<>(r9.j_2.Y(items, 10));
            for (nb.n_2 item : (Iterable<nb.n_2>) items) {
                normalizedItems.add(normalizeJson(item));
            }
            return new nb.f_2(normalizedItems);
        }
        if (element instanceof d0_2) {
            d0_2 primitive = (d0_2) element;
            if (!primitive.d() && element != w_2.INSTANCE) {
                g0_2 primitiveSerializer = nb.o_2.a;
                // A primitive that does not parse as a Double is returned unchanged.
                Double number = ma.m_2.m0(primitive.c());
                if (number != null) {
                    double doubleValue = number;
                    // NaN and infinite values are rejected rather than encoded.
                    if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                        q_2.k("Non-finite numbers (NaN/Infinity) disallowed: ", number, " in ", element);
                        return null;
                    }
                }
            }
            return element;
        }
        x_2.k();
        return null;
    }

    /** Encodes the payload as normalized JSON bytes, or returns a failure result. */
    public final Serializable encode(kotlinx.serialization.KSerializer serializer, WalletApiPayload payload) {
        nb.d_2 json = this.json;
        try {
            // resultRef receives the element tree produced by encoding the payload.
            fa.s_2 resultRef = new fa.s_2();
            new ob.u_2(json, new f6.f_2(19, resultRef), 1).d(serializer, payload);
            Object result = resultRef.f;
            // A missing tree is reported through fa.i_2.f, then thrown. The catch below turns this
            // into a failure value.
            if (result == null) {
                fa.i_2.f("result");
                throw null;
            }
            nb.n_2 normalized = normalizeJson((nb.n_2) result);
            // The tree is normalized before it is turned into text, so equal payloads give the
            // same bytes.
            byte[] bytes = json.b(nb.n_2.Companion.serializer(), normalized).getBytes(ma.a_2.a);
            return bytes;
        } catch (Throwable th) {
            return new q9.h_2(th);
        }
    }
}
