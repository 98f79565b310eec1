/*
 * Implements the JsonClassDiscriminator annotation interface as an ordinary object, so the
 * serializer descriptors here can carry a discriminator value. The kind given at construction
 * decides every answer. Kinds 0 and 1 mean "method" and any other kind means "event". Equals,
 * hashCode and toString follow that same split, so an instance compares like an annotation holding
 * that value.
 */
package wallet.ethereum;

import kotlinx.serialization.json.JsonClassDiscriminator;

// Kinds 0 and 1 stand for the discriminator "method", any other kind for "event".
public final class DiscriminatorAnnotation implements JsonClassDiscriminator {
    /**
     * Fixed at construction. The serializers here pass 0 for parameter types and 1 for request
     * types, and both give "method".
     */
    public final int kind;

    public DiscriminatorAnnotation(int i) {
        this.kind = i;
    }

    @Override
    public final Class annotationType() {
        // All kinds report the same annotation type, so a lookup by type finds this object
        // whatever its kind.
        switch (this.kind) {
            case 0:
                return JsonClassDiscriminator.class;
            case 1:
                return JsonClassDiscriminator.class;
            default:
                return JsonClassDiscriminator.class;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Matches any JsonClassDiscriminator with the same string, not only this class;
                // e.g. kind 1 equals kind 0, since both hold "method".
                return (obj instanceof JsonClassDiscriminator) && "method".equals(((JsonClassDiscriminator) obj).discriminator());
            case 1:
                return (obj instanceof JsonClassDiscriminator) && "method".equals(((JsonClassDiscriminator) obj).discriminator());
            default:
                return (obj instanceof JsonClassDiscriminator) && "event".equals(((JsonClassDiscriminator) obj).discriminator());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share a value, so two objects that compare equal also hash alike.
                return -1779050619;
            case 1:
                return -1779050619;
            default:
                return 804681214;
        }
    }

    @Override
    public final String discriminator() {
        switch (this.kind) {
            case 0:
                return "method";
            case 1:
                return "method";
            default:
                return "event";
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=method)";
            case 1:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=method)";
            default:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=event)";
        }
    }
}
