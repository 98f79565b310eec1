/*
 * Session state with no fields of its own; every instance equals every other, and all of them
 * share Unit's hash.
 */
package app.auth2;

import kotlin.Unit;

public final class AuthenticatedUnverified implements AuthSession {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The Unit comparison is always true, so the type test alone decides equality.
        if ((other instanceof AuthenticatedUnverified) && Unit.INSTANCE.equals(Unit.INSTANCE)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Unit.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthenticatedUnverified(_dummy=" + Unit.INSTANCE + ")";
    }
}
