/*
 * Builds a kotlinx.serialization sealed-class serializer for MfaMethod that picks among four
 * subclass serializers. One shared instance exposes serializer(), which builds a fresh serializer
 * on each call.
 */
package app.auth;

import java.lang.annotation.Annotation;

public final class MfaMethodResponseCompanion {
    public static final MfaMethodResponseCompanion INSTANCE = new MfaMethodResponseCompanion();

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass baseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MfaMethod.class);
        kotlin.reflect.KClass[] subclasses = {kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PasskeyVerified.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SmsVerified.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TotpVerified.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnknownMfaMethod.class)};
        // Serializers pair with subclasses by position, so both arrays must keep the same order
        // and length.
        kotlinx.serialization.KSerializer[] subclassSerializers = {PasskeyVerifiedSerializer.INSTANCE, SmsVerifiedSerializer.INSTANCE, TotpVerifiedSerializer.INSTANCE, UnknownMfaMethodSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        // The string becomes the descriptor's serial name; the empty annotation array adds no
        // class annotations.
        return new kotlinx.serialization.SealedClassSerializer("io.lanvira.auth.session.MfaMethodResponse", baseClass, subclasses, subclassSerializers, annotations);
    }
}
