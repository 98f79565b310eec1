/*
 * Holds an access token and an MFA token as a serializable value, with equality, hash and text
 * built from both fields. The plain constructor requires a non-null accessToken. The mask
 * constructor is the path the serializer uses, and it fails when either element was missing from
 * the input.
 */
package app.wallet;

import kotlinx.serialization.Serializable;

@Serializable
public final class MfaSetTokenRequestData {
    public static final MfaSetTokenRequestDataCompanion Companion = new MfaSetTokenRequestDataCompanion();
    public final String accessToken;
    public final String mfaToken;

    public MfaSetTokenRequestData(String accessToken, String mfaToken) {
        // getClass() throws NullPointerException when accessToken is null. mfaToken is not checked
        // and may be null.
        accessToken.getClass();
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof MfaSetTokenRequestData)) {
                return false;
            }
            MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) object;
            // Intrinsics.areEqual handles null on either side, so null mfaToken values on both
            // sides count as equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.accessToken, mfaSetTokenRequestData.accessToken)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mfaToken, mfaSetTokenRequestData.mfaToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with the multiplier 31. With mfaToken null, the result is 31 times
        // the accessToken hash plus 0.
        int hashCode = this.accessToken.hashCode() * 31;
        return (this.mfaToken == null ? 0 : this.mfaToken.hashCode()) + hashCode;
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.describePair("MfaSetTokenRequestData(accessToken=", this.accessToken, ", mfaToken=", this.mfaToken, ")");
    }

    /**
     * Deserializing constructor. Both low bits of i must be set (i & 3 == 3); otherwise PluginExceptionsKt.throwMissingFieldException
     * is called and construction stops.
     */
    public MfaSetTokenRequestData(int i, String accessToken, String mfaToken) {
        if (3 != (i & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, MfaSetTokenRequestDataSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this throw is never reached and only
            // ends the branch for Java's flow checks.
            throw null;
        }
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }
}
