/*
 * Holds the tokens of an auth session as a value type: an access token, a refresh token, the login
 * method and an optional identity token. It provides equality, hashing and a text form. Direct
 * callers use the null-checking constructor. InternalAuthSessionTokensSerializer decodes into the
 * mask constructor and takes the enum serializer for loginMethod from the shared childSerializers
 * array.
 */
package auth.session.store;

import auth.session.LoginMethod;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import format.ObjectFormatter;

@Serializable
public final class InternalAuthSessionTokens {
    public static final InternalAuthSessionTokensCompanion Companion;
    /**
     * Indexed by element position. Only slot 2 is filled, with an enum serializer over every
     * LoginMethod constant, and the serializer reads only that slot. The string slots stay null.
     */
    public static final KSerializer[] childSerializers;
    public final String accessToken;
    public final String refreshToken;
    public final LoginMethod loginMethod;
    public final String identityToken;

    static {
        InternalAuthSessionTokensCompanion internalAuthSessionTokensCompanion = new InternalAuthSessionTokensCompanion();
        Companion = internalAuthSessionTokensCompanion;
        childSerializers = new KSerializer[]{null, null, new EnumSerializer("io.lanvira.auth.internal.LoginMethod", LoginMethod.values()), null};
    }

    /**
     * Only identityToken may be null; getClass() checks each of the other three.
     */
    public InternalAuthSessionTokens(String accessToken, String refreshToken, LoginMethod loginMethod, String identityToken) {
        accessToken.getClass();
        refreshToken.getClass();
        loginMethod.getClass();
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.loginMethod = loginMethod;
        this.identityToken = identityToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InternalAuthSessionTokens)) {
                return false;
            }
            InternalAuthSessionTokens other = (InternalAuthSessionTokens) obj;
            if (!Intrinsics.areEqual(this.accessToken, other.accessToken) || !Intrinsics.areEqual(this.refreshToken, other.refreshToken) || this.loginMethod != other.loginMethod || !Intrinsics.areEqual(this.identityToken, other.identityToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null identityToken adds 0, so it hashes the same as a string whose hashCode is 0.
        // equals still tells the two apart.
        int hashCode = (this.loginMethod.hashCode() + ObjectFormatter.hashCombine(this.accessToken.hashCode() * 31, 31, this.refreshToken)) * 31;
        String str = this.identityToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = ObjectFormatter.builderOf("InternalAuthSessionTokens(accessToken=", this.accessToken, ", refreshToken=", this.refreshToken, ", loginMethod=");
        sb.append(this.loginMethod);
        sb.append(", identityToken=");
        sb.append(this.identityToken);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bits 0 to 3 mark accessToken, refreshToken, loginMethod and identityToken. All four are
     * required, even the nullable identityToken, so the input must carry that key even when its
     * value is null. Mask 15 passes; mask 7 means identityToken was absent and fails.
     */
    public InternalAuthSessionTokens(int mask, String accessToken, String refreshToken, LoginMethod loginMethod, String identityToken) {
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, InternalAuthSessionTokensSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.loginMethod = loginMethod;
        this.identityToken = identityToken;
    }
}
