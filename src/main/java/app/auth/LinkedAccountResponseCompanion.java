/*
 * Builds the polymorphic serializer for LinkedAccount. It maps each of ten concrete account
 * classes to its serializer, so the serial name found in the data selects which one decodes. A
 * fresh SealedClassSerializer is created on every serializer() call.
 */
package app.auth;

import java.lang.annotation.Annotation;

public final class LinkedAccountResponseCompanion {
    public static final LinkedAccountResponseCompanion INSTANCE = new LinkedAccountResponseCompanion();

    public final kotlinx.serialization.KSerializer serializer() {
        kotlin.reflect.KClass baseClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinkedAccount.class);
        // The class array and the serializer array are matched by position. Both must list the
        // same ten types in the same order, so adding an account kind means extending both arrays
        // at the same index.
        kotlin.reflect.KClass[] subclasses = {kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomAuth.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DiscordOAuthAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EmailAddressAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GoogleOAuthAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PasskeyAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PhoneNumberAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TelegramAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TwitterOAuthAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UnknownAccount.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WalletAccount.class)};
        kotlinx.serialization.KSerializer[] subclassSerializers = {CustomAuthSerializer.INSTANCE, DiscordOAuthSerializer.INSTANCE, EmailAddressSerializer.INSTANCE, GoogleOAuthSerializer.INSTANCE, PasskeyAccountSerializer.INSTANCE, PhoneNumberAccountSerializer.INSTANCE, TelegramAccountSerializer.INSTANCE, TwitterOAuthAccountSerializer.INSTANCE, UnknownTypeSerializer.INSTANCE, WalletAccountSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        // The serial names of the subclass serializers, such as custom_auth, discord_oauth and
        // wallet, are the values that choose a subclass when decoding. The base class and an empty
        // annotation array complete the setup.
        return new kotlinx.serialization.SealedClassSerializer("io.lanvira.auth.session.LinkedAccountResponse", baseClass, subclasses, subclassSerializers, annotations);
    }
}
