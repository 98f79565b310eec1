/*
 * Holds three optional string results, each null when absent, and compares, hashes and prints them
 * by value. Deserialization uses the flag constructor: bits 1, 2 and 4 of flags say whether appId,
 * credProps and hmacCreateSecret were read. A clear bit forces that field to null. The plain
 * constructor stores its arguments as given.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiClientExtensionResults {
    public final String appId;
    public final String credProps;
    public final String hmacCreateSecret;

    /**
     * Each bit is tested on its own, so flags 5 (binary 101) keeps appId and hmacCreateSecret and
     * sets credProps to null even when a value was passed in.
     */
    public ApiClientExtensionResults(int flags, String appId, String credProps, String hmacCreateSecret) {
        if ((flags & 1) == 0) {
            this.appId = null;
        } else {
            this.appId = appId;
        }
        if ((flags & 2) == 0) {
            this.credProps = null;
        } else {
            this.credProps = credProps;
        }
        if ((flags & 4) == 0) {
            this.hmacCreateSecret = null;
        } else {
            this.hmacCreateSecret = hmacCreateSecret;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiClientExtensionResults)) {
            return false;
        }
        ApiClientExtensionResults that = (ApiClientExtensionResults) other;
        return Intrinsics.areEqual(appId, that.appId) && Intrinsics.areEqual(credProps, that.credProps) && Intrinsics.areEqual(hmacCreateSecret, that.hmacCreateSecret);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so three null fields hash to 0. The running total is multiplied by
        // 31 before each next field is added, so field order changes the hash.
        int result = appId == null ? 0 : appId.hashCode();
        result = result * 31 + (credProps == null ? 0 : credProps.hashCode());
        return result * 31 + (hmacCreateSecret != null ? hmacCreateSecret.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApiClientExtensionResults(appId=" + appId + ", credProps=" + credProps + ", hmacCreateSecret=" + hmacCreateSecret + ")";
    }

    /**
     * Static handle through which callers reach the serializer for this type.
     */
    public static final ApiClientExtensionResultsCompanion Companion = new ApiClientExtensionResultsCompanion();

    public ApiClientExtensionResults(String appId, String credProps, String hmacCreateSecret) {
        this.appId = appId;
        this.credProps = credProps;
        this.hmacCreateSecret = hmacCreateSecret;
    }
}
