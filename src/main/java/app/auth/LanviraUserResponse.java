/*
 * Holds a decoded user record with an id, a list of linked accounts and a list of MFA methods,
 * built by a kotlinx.serialization deserializer. The constructor takes a bitmask of which fields
 * were present in the input. It rejects input lacking id or linkedAccounts and substitutes an
 * empty list for absent mfaMethods. The static childSerializers array supplies the element
 * serializers for both lists. equals, hashCode and toString all cover the same three fields, so
 * two records are equal exactly when every field matches.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.lang.annotation.Annotation;
import java.util.List;

@Serializable
public final class LanviraUserResponse {
    public static final LanviraUserResponseCompanion Companion = new LanviraUserResponseCompanion();
    /**
     * Slots follow property order (id, linkedAccounts, mfaMethods); the null slot for id means no
     * child serializer is provided for that field.
     */
    public static final KSerializer[] childSerializers;
    public final String id;
    public final List linkedAccounts;
    public final List mfaMethods;

    /**
     * Bit 0 of seen1 marks id, bit 1 linkedAccounts and bit 2 mfaMethods; for example seen1 = 5
     * gives 5 & 3 = 1, so it throws, while seen1 = 3 passes and falls into the empty-list default
     * below.
     */
    public LanviraUserResponse(int seen1, String id, List linkedAccounts, List mfaMethods) {
        if (3 != (seen1 & 3)) {
            // always throws for a missing required field
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, LanviraUserResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, but it ends this path so the final fields need no assignment on it.
            throw null;
        }

        this.id = id;
        this.linkedAccounts = linkedAccounts;
        // With bit 2 clear, the mfaMethods argument is ignored even if non-null, so absent input
        // yields an empty list rather than null.
        if ((seen1 & 4) == 0) {
            this.mfaMethods = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.mfaMethods = mfaMethods;
        }

    }

    @Override
    public String toString() {
        return "LanviraUserResponse(id=" + this.id + ", linkedAccounts=" + this.linkedAccounts + ", mfaMethods=" + this.mfaMethods + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes with the multiplier 31 in the same order equals compares
        // them, keeping equal objects' hashes equal.
        int result = this.id.hashCode();
        result = result * 31 + this.linkedAccounts.hashCode();
        result = result * 31 + this.mfaMethods.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LanviraUserResponse)) {
            return false;
        } else {
            LanviraUserResponse that = (LanviraUserResponse) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // list fields compare element by element.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.linkedAccounts, that.linkedAccounts)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mfaMethods, that.mfaMethods);
            }
        }
    }

    static {
        // Each SealedClassSerializer pairs a subclass at position i in the KClass array with the
        // serializer at position i, e.g. GoogleOAuthAccount with GoogleOAuthSerializer, so both
        // arrays must stay in the same order and the same length.
        childSerializers = new KSerializer[]{null, new kotlinx.serialization.internal.ArrayListSerializer(new SealedClassSerializer("io.lanvira.auth.session.LinkedAccountResponse", Reflection.getOrCreateKotlinClass(LinkedAccount.class), new KClass[]{Reflection.getOrCreateKotlinClass(CustomAuth.class), Reflection.getOrCreateKotlinClass(DiscordOAuthAccount.class), Reflection.getOrCreateKotlinClass(EmailAddressAccount.class), Reflection.getOrCreateKotlinClass(GoogleOAuthAccount.class), Reflection.getOrCreateKotlinClass(PasskeyAccount.class), Reflection.getOrCreateKotlinClass(PhoneNumberAccount.class), Reflection.getOrCreateKotlinClass(TelegramAccount.class), Reflection.getOrCreateKotlinClass(TwitterOAuthAccount.class), Reflection.getOrCreateKotlinClass(UnknownAccount.class), Reflection.getOrCreateKotlinClass(WalletAccount.class)}, new KSerializer[]{CustomAuthSerializer.INSTANCE, DiscordOAuthSerializer.INSTANCE, EmailAddressSerializer.INSTANCE, GoogleOAuthSerializer.INSTANCE, PasskeyAccountSerializer.INSTANCE, PhoneNumberAccountSerializer.INSTANCE, TelegramAccountSerializer.INSTANCE, TwitterOAuthAccountSerializer.INSTANCE, UnknownTypeSerializer.INSTANCE, WalletAccountSerializer.INSTANCE}, new Annotation[0])), new kotlinx.serialization.internal.ArrayListSerializer(new SealedClassSerializer("io.lanvira.auth.session.MfaMethodResponse", Reflection.getOrCreateKotlinClass(MfaMethod.class), new KClass[]{Reflection.getOrCreateKotlinClass(PasskeyVerified.class), Reflection.getOrCreateKotlinClass(SmsVerified.class), Reflection.getOrCreateKotlinClass(TotpVerified.class), Reflection.getOrCreateKotlinClass(UnknownMfaMethod.class)}, new KSerializer[]{PasskeyVerifiedSerializer.INSTANCE, SmsVerifiedSerializer.INSTANCE, TotpVerifiedSerializer.INSTANCE, UnknownMfaMethodSerializer.INSTANCE}, new Annotation[0]))};
    }
}
