package app.auth;

import java.lang.annotation.Annotation;

public final class MfaMethodResponseCompanion {
    public static final MfaMethodResponseCompanion INSTANCE = new MfaMethodResponseCompanion();

    /**
     * Builds a new sealed serializer for MfaMethod on each call. The subclass and serializer
     * arrays pair by position, four entries each, so both must change together.
     */
    public final ib.KSerializer serializer() {
        fa.KClass baseClass = fa.Reflection.getOrCreateKotlinClass(MfaMethod.class);
        fa.KClass[] subclasses = {fa.Reflection.getOrCreateKotlinClass(PasskeyVerified.class), fa.Reflection.getOrCreateKotlinClass(SmsVerified.class), fa.Reflection.getOrCreateKotlinClass(TotpVerified.class), fa.Reflection.getOrCreateKotlinClass(UnknownMfaMethod.class)};
        ib.KSerializer[] subclassSerializers = {PasskeyVerifiedSerializer.INSTANCE, SmsVerifiedSerializer.INSTANCE, TotpVerifiedSerializer.INSTANCE, UnknownAccountSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new ib.SealedClassSerializer("io.lanvira.auth.session.MfaMethodResponse", baseClass, subclasses, subclassSerializers, annotations);
    }
}
