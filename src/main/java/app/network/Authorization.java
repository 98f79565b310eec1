/*
 * Value object that holds an access token as an MfaRequestFactory; two instances are equal when
 * their token strings match.
 */
package app.network;

import format.ObjectFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Authorization implements MfaRequestFactory {
    public final String accessToken;

    public Authorization(String str) {
        this.accessToken = str;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof Authorization) && Intrinsics.areEqual(this.accessToken, ((Authorization) obj).accessToken)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Needs a non-null token: equals compares through areEqual, but this calls
        // accessToken.hashCode() directly.
        return this.accessToken.hashCode();
    }

    public final String toString() {
        return ObjectFormatter.format("Authorization(accessToken=", this.accessToken, ")");
    }
}
