/*
 * Turns a serialized Ktor resource object into URL path segments and query parameters on a
 * URLBuilder, and adds two small TaskHandle shortcuts. resolveRoute encodes the object into named
 * string lists and walks the Resource annotations from the resource up through its parents to
 * assemble a path template. It fills each template segment from those lists and sends every
 * parameter the path did not consume to the query. pause maps onto finish() and resume onto
 * cancel().
 */
package app.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.ktor.http.CodecsKt;
import io.ktor.http.ParametersBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.resources.Resource;
import io.ktor.resources.ResourceSerializationException;
import io.ktor.resources.serialization.ParametersEncoder;
import io.ktor.resources.serialization.ResourcesFormat;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.StringValuesImpl;
import io.ktor.util.StringValuesKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ResourceRouter {

    /**
     * Builds the route from a serialized resource. Path template segments use up parameters, and
     * whatever is left becomes the query. All failures are thrown as ResourceSerializationException.
     */
    public static final void resolveRoute(ResourcesFormat $this$resolve, KSerializer serializer, Object resource, URLBuilder context) {
        // Any throwable from encoding, from the annotation lookup or from the checks below reaches
        // the catch at the end and is rethrown unchanged.
        try {
            ParametersEncoder encoder = new ParametersEncoder($this$resolve.getSerializersModule());
            serializer.serialize(encoder, resource);
            Map encodedParameters = StringValuesKt.toMap(encoder.getParameters());
            // Copies the encoded values into a case-insensitive map, so a template name such as
            // {Id} still finds a parameter encoded as id.
            Map parameters = new CaseInsensitiveMap();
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
            for (SerialDescriptor descriptor = serializer.getDescriptor(); descriptor != null; descriptor = (SerialDescriptor) CollectionsKt.firstOrNull(parentDescriptor)) {
                ArrayList resourceAnnotations = new ArrayList<>();
                for (Object obj3 : descriptor.getAnnotations()) {
                    if (obj3 instanceof Resource) {
                        resourceAnnotations.add(obj3);
                    }
                }
                // single() throws unless the descriptor carries exactly one Resource annotation.
                String resourcePath = ((Resource) CollectionsKt.single(resourceAnnotations)).path();
                // Adds a separator only between two non-empty parts that both lack one, e.g.
                // parent "/users" before child "{id}" gives "/users/{id}", while a parent ending
                // in '/' is joined directly.
                if (builder.length() > 0 && !StringsKt.startsWith(builder, '/', false) && !StringsKt.endsWith(resourcePath, '/', false)) {
                    builder.insert(0, '/');
                }
                builder.insert(0, resourcePath);
                parentDescriptor = new ArrayList<>();
                // Elements whose descriptor is itself annotated with Resource are parent
                // candidates; the outer loop moves to the first one after rejecting more than one.
                for (int i = 0; i < descriptor.getElementsCount(); i++) {
                    SerialDescriptor elementDescriptor = descriptor.getElementDescriptor(i);
                    for (Object obj4 : elementDescriptor.getAnnotations()) {
                        if (obj4 instanceof Resource) {
                            parentDescriptor.add(elementDescriptor);
                            break;
                        }
                    }
                }
                if (parentDescriptor.size() > 1) {
                    throw new ResourceSerializationException("There are multiple parents for resource " + descriptor.getSerialName());
                }
            }
            // Dropping the leading slash keeps split from producing an empty first segment.
            if (StringsKt.startsWith(builder, '/', false)) {
                builder.deleteCharAt(0);
            }
            String path = builder.toString();
            LinkedHashSet collection = new LinkedHashSet<>();
            Iterable iterable = StringsKt.split(path, new String[]{"/"}, false, 0);
            ArrayList resultList = new ArrayList<>();
            for (String pathSegment : (Iterable<String>) iterable) {
                List list;
                if (StringsKt.startsWith(pathSegment, '{', false) && StringsKt.endsWith(pathSegment, '}', false)) {
                    String innerValue = pathSegment.substring(1, pathSegment.length() - 1);
                    // {name?} takes zero or one value and {name...} any number; both mark the name
                    // as consumed, the first only when a value exists, the second even when none
                    // was encoded.
                    boolean optional = StringsKt.endsWith(innerValue, '?', false);
                    list = CollectionsKt.emptyList();
                    if (optional) {
                        List found = (List) parameters.get(StringsKt.dropLast(innerValue, 1));
                        if (found != null) {
                            if (found.size() > 1) {
                                throw new ResourceSerializationException("Expect zero or one parameter with name: " + StringsKt.dropLast(innerValue, 1) + ", but found " + found.size());
                            }
                            collection.add(StringsKt.dropLast(innerValue, 1));
                            list = found;
                        }
                    } else if (StringsKt.endsWith(innerValue, "...", false)) {
                        collection.add(StringsKt.dropLast(innerValue, 3));
                        List found = (List) parameters.get(StringsKt.dropLast(innerValue, 3));
                        if (found != null) {
                            list = found;
                        }
                    } else {
                        // Plain {name} needs exactly one value, otherwise the route fails and
                        // reports the count found.
                        list = (List) parameters.get(innerValue);
                        if (list == null || list.size() != 1) {
                            throw new ResourceSerializationException("Expect exactly one parameter with name: " + innerValue + ", but found " + (list != null ? list.size() : 0));
                        }
                        collection.add(innerValue);
                    }
                } else {
                    list = CollectionsKt.listOf(pathSegment);
                }
                CollectionsKt.addAll(resultList, list);
            }
            ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resultList, 10));
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                // Each segment is percent-encoded for a path before it replaces the builder's
                // encoded path.
                types.add(CodecsKt.encodeURLPathPart((String) resultList.get(i)));
            }
            context.setEncodedPathSegments(types);
            Set entries = Collections.unmodifiableSet(parameters.entrySet());
            Map result = new CaseInsensitiveMap();
            // Parameters not used by the path become query values; a consumed name yields an empty
            // list and is dropped. Example: template users/{id} with id=[7] and sort=[asc] gives
            // path users/7 and query sort=asc.
            for (Object postStorage : entries) {
                Map.Entry entry = (Map.Entry) postStorage;
                ArrayList resultList2 = new ArrayList<>(((List) entry.getValue()).size());
                for (Object value : (Iterable) entry.getValue()) {
                    Object item = value;
                    if (!collection.contains((String) entry.getKey())) {
                        resultList2.add(item);
                    }
                }
                boolean isSuccess = !resultList2.isEmpty();
                if (isSuccess) {
                    result.put(entry.getKey(), resultList2);
                }
            }
            StringValuesImpl query = new StringValuesImpl(true, result);
            ParametersBuilder d0 = context.getParameters();
            // appendAll adds to any query parameters already on the builder rather than replacing
            // them.
            d0.appendAll(query);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void pause(TaskHandle $this$pause) {
        $this$pause.finish();
    }

    public static void resume(TaskHandle $this$resume) {
        $this$resume.cancel();
    }

    /**
     * The unchecked cast to an erased type variable lets checked exceptions pass through
     * undeclared; returning RuntimeException lets callers write throw rethrow(...) to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
