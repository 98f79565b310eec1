/*
 * Linked-account record that holds only a phone number. PhoneNumberAccountSerializer builds it
 * with a presence mask, and equality uses that number alone.
 */
package app.auth;

import format.ObjectFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PhoneNumberAccount implements LinkedAccount {
    public static final PhoneNumberAccountCompanion Companion = new PhoneNumberAccountCompanion();
    public final String phoneNumber;

    /**
     * Unlike the other records here, this constructor takes the mask second. Bit 1 marks
     * phoneNumber as present. A seenMask of 0 means the element never appeared, so the exception
     * is raised.
     */
    public PhoneNumberAccount(String phoneNumber, int seenMask) {
        if (1 != (seenMask & 1)) {
            // always throws for a missing required field
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PhoneNumberAccountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumberAccount)) {
            return false;
        }
        PhoneNumberAccount that = (PhoneNumberAccount) other;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // phoneNumber is dereferenced directly, so hashCode relies on it being non-null.
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectFormatter.format("PhoneNumberAccount(phoneNumber=", this.phoneNumber, ")");
    }
}
