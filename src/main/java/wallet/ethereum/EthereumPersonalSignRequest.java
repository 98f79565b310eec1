/*
 * Carries the data returned for a personal_sign call as an EthereumRequest subtype; it is
 * constructed only with a field mask, which its deserializer supplies.
 */
package wallet.ethereum;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.rpc.PersonalSignRequestData;

@Serializable
public final class EthereumPersonalSignRequest extends EthereumRequest {
    public static final EthereumPersonalSignRequestCompanion Companion = new EthereumPersonalSignRequestCompanion();
    public final PersonalSignRequestData data;

    public EthereumPersonalSignRequest(int i, PersonalSignRequestData personalSignRequestData) {
        // Bit 0 of the mask marks the required field as read.
        if (1 != (i & 1)) {
            // Input without data leaves bit 0 clear, so this throws a missing-field error tied to
            // this type's descriptor.
            PluginExceptionsKt.throwMissingFieldException(i, 1, PersonalSignRequestSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call; it is present only to end the branch.
            throw null;
        }
        this.data = personalSignRequestData;
    }

    @Override
    public final int hashCode() {
        // Hashes data.signature alone, so data and its signature must both be non-null here.
        return this.data.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "EthereumPersonalSign(data=" + this.data + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumPersonalSignRequest)) {
            return false;
        }
        EthereumPersonalSignRequest ethereumPersonalSignRequest = (EthereumPersonalSignRequest) obj;
        return Intrinsics.areEqual(this.data, ethereumPersonalSignRequest.data);
    }
}
