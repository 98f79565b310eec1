package app.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ResourceRouter {

    /**
     * Builds the route from a serialized resource. Path template segments use up parameters, and
     * whatever is left becomes the query. All failures are thrown with code 13.
     */
    public static final void resolveRoute(h2.i_2 $this$resolve, ib.a_2 serializer, Object resource, x6.a0_2 context) {
        try {
            a7.a_2 encoder = new a7.a_2((m2.q_2) $this$resolve.e);
            serializer.d(encoder, resource);
            Map encodedParameters = (Map) ((x6.y_2) encoder.f).d;
            // Each key gets its own copy of its value list, so the encoder's lists are never
            // changed.
            Map parameters = new e7.b_2();
            for (Object item : encodedParameters.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                int size = value.size();
                ArrayList values = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    values.add(value.get(i));
                }
                parameters.put(key, values);
            }
            StringBuilder builder = new StringBuilder();
            ArrayList parentDescriptor;
            // Prefix the path of each enclosing resource, moving to its single annotated parent per step
            for (kb.e_2 descriptor = serializer.c(); descriptor != null; descriptor = (kb.e_2) r9.h_2.d0(parentDescriptor)) {
                ArrayList resourceAnnotations = new ArrayList<>();
                for (Object obj3 : descriptor.getAnnotations()) {
                    if (obj3 instanceof z6.a_2) {
                        resourceAnnotations.add(obj3);
                    }
                }
                String resourcePath = ((z6.a_2) r9.h_2.c0(resourceAnnotations)).path();
                // Parent paths are inserted at the front, so the path is built from the innermost
                // resource outward.
                if (builder.length() > 0 && !ma.g_2.S0(builder, '/') && !ma.g_2.B0(resourcePath, '/')) {
                    builder.insert(0, '/');
                }
                builder.insert(0, resourcePath);
                parentDescriptor = new ArrayList<>();
                for (int i = 0; i < descriptor.d(); i++) {
                    kb.e_2 elementDescriptor = descriptor.j(i);
                    for (Object obj4 : elementDescriptor.getAnnotations()) {
                        if (obj4 instanceof z6.a_2) {
                            parentDescriptor.add(elementDescriptor);
                            break;
                        }
                    }
                }
                // A resource may declare at most one annotated parent element. More than one is
                // rejected, not guessed.
                if (parentDescriptor.size() > 1) {
                    throw new a0.a_2(13, "There are multiple parents for resource " + descriptor.b(), false);
                }
            }
            if (ma.g_2.S0(builder, '/')) {
                builder.deleteCharAt(0);
            }
            String path = builder.toString();
            LinkedHashSet collection = new LinkedHashSet<>();
            Iterable iterable = ma.g_2.R0(path, new String[]{"/"});
            ArrayList resultList = new ArrayList<>();
            for (String pathSegment : (Iterable<String>) iterable) {
                List list;
                // A segment in braces is a template. Any other segment is used as literal text.
                if (ma.g_2.S0(pathSegment, '{') && ma.g_2.B0(pathSegment, '}')) {
                    String innerValue = pathSegment.substring(1, pathSegment.length() - 1);
                    // A trailing '?' means optional: zero or one value. Two or more values throw.
                    boolean optional = ma.g_2.B0(innerValue, '?');
                    list = r9.p_2.f;
                    if (optional) {
                        List found = (List) parameters.get(ma.g_2.A0(innerValue, 1));
                        if (found != null) {
                            if (found.size() > 1) {
                                throw new a0.a_2(13, "Expect zero or one parameter with name: " + ma.g_2.A0(innerValue, 1) + ", but found " + found.size(), false);
                            }
                            // The name is recorded only when a value is present. An absent
                            // optional keeps the default list.
                            collection.add(ma.g_2.A0(innerValue, 1));
                            list = found;
                        }
                    } else if (ma.o_2.r0(innerValue, "...", false)) {
                        // The name is recorded even when no values are present, so it never
                        // reaches the query.
                        collection.add(ma.g_2.A0(innerValue, 3));
                        List found = (List) parameters.get(ma.g_2.A0(innerValue, 3));
                        if (found != null) {
                            list = found;
                        }
                    } else {
                        list = (List) parameters.get(innerValue);
                        // A plain template needs exactly one value. A missing name reports a count
                        // of 0.
                        if (list == null || list.size() != 1) {
                            throw new a0.a_2(13, "Expect exactly one parameter with name: " + innerValue + ", but found " + (list != null ? list.size() : 0), false);
                        }
                        collection.add(innerValue);
                    }
                } else {
                    list = a.a_2.H(pathSegment);
                }
                r9.n_2.Z(resultList, list);
            }
            ArrayList types = new ArrayList<>(r9.j_2.Y(resultList, 10));
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                types.add(x6.b_2.f((String) resultList.get(i)));
            }
            context.h = types;
            Set entries = Collections.unmodifiableSet(parameters.entrySet());
            Map result = new e7.b_2();
            for (Object postStorage : entries) {
                Map.Entry entry = (Map.Entry) postStorage;
                ArrayList resultList2 = new ArrayList<>(((List) entry.getValue()).size());
                for (Object value : (Iterable) entry.getValue()) {
                    Object item = value;
                    // Parameters that a template consumed are dropped, and keys left with no
                    // values are omitted. For example, a = [1] used by "{a}" plus b = [2, 3] gives
                    // a query holding only b.
                    if (!collection.contains((String) entry.getKey())) {
                        resultList2.add(item);
                    }
                }
                boolean isSuccess = !resultList2.isEmpty();
                if (isSuccess) {
                    result.put(entry.getKey(), resultList2);
                }
            }
            e7.o_2 query = new e7.o_2(true, result);
            n2.d0_2 d0 = context.j;
            a.a_2.d((x6.x_2) d0.f, query);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void pause(TaskHandle $this$pause) {
        b1 b1Var = b1.NONE;
        $this$pause.finish();
    }

    public static void resume(TaskHandle $this$resume) {
        b1 b1Var = b1.NONE;
        $this$resume.cancel();
    }

    /**
     * The cast is erased, so the original throwable propagates unwrapped. The return type lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
