package app.auth;

import java.lang.annotation.Annotation;

public final class LinkedAccountResponseCompanion {
    public static final LinkedAccountResponseCompanion INSTANCE = new LinkedAccountResponseCompanion();

    /**
     * Builds a new sealed serializer on each call. subclasses and subclassSerializers pair by
     * position, ten each, so a new subtype goes into both arrays at the same index.
     */
    public final ib.KSerializer serializer() {
        fa.KClass baseClass = fa.Reflection.getOrCreateKotlinClass(LinkedAccount.class);
        fa.KClass[] subclasses = {fa.Reflection.getOrCreateKotlinClass(CustomAuth.class), fa.Reflection.getOrCreateKotlinClass(DiscordOAuthAccount.class), fa.Reflection.getOrCreateKotlinClass(EmailAddressAccount.class), fa.Reflection.getOrCreateKotlinClass(GoogleOAuthAccount.class), fa.Reflection.getOrCreateKotlinClass(PasskeyAccount.class), fa.Reflection.getOrCreateKotlinClass(PhoneNumberAccount.class), fa.Reflection.getOrCreateKotlinClass(TelegramAccount.class), fa.Reflection.getOrCreateKotlinClass(TwitterOAuthAccount.class), fa.Reflection.getOrCreateKotlinClass(UnknownAccount.class), fa.Reflection.getOrCreateKotlinClass(WalletAccount.class)};
        ib.KSerializer[] subclassSerializers = {CustomAuthSerializer.INSTANCE, DiscordOAuthSerializer.INSTANCE, EmailAddressSerializer.INSTANCE, GoogleOAuthSerializer.INSTANCE, PasskeyAccountSerializer.INSTANCE, PhoneNumberAccountSerializer.INSTANCE, TelegramAccountSerializer.INSTANCE, TwitterOAuthAccountSerializer.INSTANCE, UnknownTypeSerializer.INSTANCE, WalletAccountSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new ib.SealedClassSerializer("io.lanvira.auth.session.LinkedAccountResponse", baseClass, subclasses, subclassSerializers, annotations);
    }
}
