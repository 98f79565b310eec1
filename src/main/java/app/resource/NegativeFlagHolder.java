/*
 * Holds a PropertyAccessor over the shared isNegative property reference of
 * UtcOffsetFieldContainer.
 */
package app.resource;

import kotlinx.datetime.internal.format.PropertyAccessor;

public final class NegativeFlagHolder {
    public final PropertyAccessor flag = new PropertyAccessor(NegativeFlagProperty.negativeProperty);
}
