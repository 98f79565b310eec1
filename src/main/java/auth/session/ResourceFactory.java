/*
 * Supplies values on demand for lazy properties: the selector fixed at construction picks which
 * object invoke builds. Most cases build kotlinx ObjectSerializers for singleton resource markers,
 * each tagged with a ResourceAnnotation holding an API path. Every call to invoke builds a fresh
 * object, so callers that want one shared value must cache it, as the resource markers do through
 * lazy delegates. Selectors 3 to 5 yield a lenient Json instance and two empty lists instead.
 */
package auth.session;

import app.wallet.api.ResourceAnnotation;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import passkey.PasskeyMfaEnrollmentResource;
import passkey.PasskeyMfaInitResource;
import passkey.PasskeyMfaVerifyResource;
import sms.SmsMfaEnrollResource;
import sms.SmsMfaInitResource;
import sms.SmsMfaUnenrollResource;
import sms.SmsMfaVerifyResource;
import totp.TotpEnrollResource;
import totp.TotpInitResource;
import totp.TotpUnenrollResource;
import totp.TotpVerifyResource;

public final class ResourceFactory implements Function0 {
    /**
     * Set once at construction; it decides which case invoke takes.
     */
    public final int $r8$classId;

    /**
     * No range check is made here, so an unknown selector only shows up in which branch invoke
     * takes.
     */
    public ResourceFactory(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object value;
        // Any selector outside 0 to 15, including negative ones, falls to the default branch and
        // yields the TOTP verify serializer.
        switch (this.$r8$classId) {
            case 0:
                // Each resource case pairs a serial name string with the marker's INSTANCE and one
                // ResourceAnnotation carrying an API path and a number; here the path is users/me.
                value = new ObjectSerializer<>("io.lanvira.auth.internal.RefreshUserResource", RefreshUserResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("users/me", 1)});
                break;
            case 1:
                value = new ObjectSerializer<>("io.lanvira.auth.internal.SiweInitResource", SiweInitResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("siwe/init", 1)});
                break;
            case 2:
                value = new ObjectSerializer<>("io.lanvira.auth.internal.SiwsInitResource", SiwsInitResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("siws/init", 1)});
                break;
            case 3:
                // A Json derived from the default configuration with ignoreUnknownKeys set, so
                // decoding skips JSON keys that have no matching property instead of failing.
                value = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return kotlin.Unit.INSTANCE; });
                break;
            case 4:
                // Cases 4 and 5 each return a new empty mutable list, so two calls never share one
                // list.
                value = new ArrayList<>();
                break;
            case 5:
                value = new ArrayList<>();
                break;
            case 6:
                // The MFA cases follow the same shape; the annotation's second argument is 2 for
                // the passkey paths, 3 for the SMS paths and 4 for the TOTP paths, against 1 in
                // cases 0 to 2.
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.passkey.PasskeyMfaEnrollmentResource", PasskeyMfaEnrollmentResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passkeys/enrollment", 2)});
                break;
            case 7:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.passkey.PasskeyMfaInitResource", PasskeyMfaInitResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passkeys/init", 2)});
                break;
            case 8:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.passkey.PasskeyMfaVerifyResource", PasskeyMfaVerifyResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passkeys/verify", 2)});
                break;
            case 9:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.sms.SmsMfaEnrollResource", SmsMfaEnrollResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passwordless_sms/enroll", 3)});
                break;
            case 10:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.sms.SmsMfaInitResource", SmsMfaInitResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passwordless_sms/init", 3)});
                break;
            case 11:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.sms.SmsMfaUnenrollResource", SmsMfaUnenrollResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passwordless_sms/unenroll", 3)});
                break;
            case 12:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.sms.SmsMfaVerifyResource", SmsMfaVerifyResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/passwordless_sms/verify", 3)});
                break;
            case 13:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.totp.TotpEnrollResource", TotpEnrollResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/totp/enroll", 4)});
                break;
            case 14:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.totp.TotpInitResource", TotpInitResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/totp/init", 4)});
                break;
            case 15:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.totp.TotpUnenrollResource", TotpUnenrollResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/totp/unenroll", 4)});
                break;
            default:
                value = new ObjectSerializer<>("io.lanvira.auth.mfa.api.totp.TotpVerifyResource", TotpVerifyResource.INSTANCE,
                        new Annotation[]{new ResourceAnnotation("mfa/totp/verify", 4)});
                break;
        }
        return value;
    }
}
