/*
 * Carries a personal_sign message together with the Encoding it is written in. The two-argument
 * constructor builds it in code. The seen-mask constructor, called by
 * PersonalSignRpcParamsSerializer, fails unless both fields were read. The serializers array gives
 * the Encoding element its own serializer at index 1 and leaves index 0 null.
 */
package wallet.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * personal_sign params: the message and how it is encoded. Both are required when decoded.
 */
@Serializable
public final class PersonalSignRpcParams {
    public static final PersonalSignRpcParamsCompanion Companion = new PersonalSignRpcParamsCompanion();
    // Only slot 1 (encoding) has its own serializer; PersonalSignRpcParamsSerializer reads it.
    public static final KSerializer[] serializers = {null, Encoding.Companion.serializer()};
    public final String message;
    public final Encoding encoding;

    public PersonalSignRpcParams(String message, Encoding encoding) {
        this.message = message;
        this.encoding = encoding;
    }

    // Bits 0 and 1 of seen mark "message" and "encoding" as read.
    public PersonalSignRpcParams(int seen, String message, Encoding encoding) {
        // Both bits must be set: seen 1 (message only) masks to 1, not 3, and throws a
        // missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PersonalSignRpcParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.message = message;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalSignRpcParams)) {
            return false;
        }
        PersonalSignRpcParams that = (PersonalSignRpcParams) other;
        return Intrinsics.areEqual(this.message, that.message) && this.encoding == that.encoding;
    }

    @Override
    public final int hashCode() {
        // Combines message then encoding with factor 31; a null in either field throws here.
        return this.message.hashCode() * 31 + this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumPersonalSignRpcParams(message=" + this.message + ", encoding=" + this.encoding + ")";
    }
}
