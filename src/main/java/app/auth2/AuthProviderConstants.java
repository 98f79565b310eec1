/*
 * Holds the HTTP status codes 400, 401 and 403 as one shared set.
 */
package app.auth2;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class AuthProviderConstants {
    public static final Set authErrorStatusCodes = ArraysKt.toSet(new Integer[]{400, 401, 403});
}
