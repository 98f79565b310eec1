/*
 * Immutable value carrying an access token and an optional `ethereumAddress` for a serialized
 * request. The two-argument constructor is for direct use. The constructor that takes a bit mask
 * is used by `CreateSolanaWalletRequestDataSerializer.deserialize`, which passes the bits of the
 * fields it actually read. `equals`, `hashCode` and `toString` all work on both fields together.
 */
package app.lanvira.iframe;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import format.ObjectFormatter;

@Serializable
public final class CreateSolanaWalletRequestData {

    /**
     * Always encoded as a plain non-null string element at index 0.
     */
    public final String accessToken;
    /**
     * May hold null: the serializer writes and reads it as a nullable element, and `hashCode`
     * counts null as 0.
     */
    public final String ethereumAddress;


    public CreateSolanaWalletRequestData(String accessToken, String ethereumAddress) {
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }

    /**
     * Shared entry point whose `serializer()` returns the single serializer instance.
     */
    public static final CreateSolanaWalletRequestDataCompanion Companion = new CreateSolanaWalletRequestDataCompanion();

    /**
     * Bit 0 of `seenFlags` marks `accessToken` as read and bit 1 marks `ethereumAddress`. Both
     * must be set, so the mask must be 3. Example: flags 1 gives 1 & 3 = 1, which is not 3, so a
     * missing-field error naming the descriptor is raised. A null address that was present in the
     * input still sets bit 1 and passes.
     */
    public CreateSolanaWalletRequestData(int seenFlags, String accessToken, String ethereumAddress) {
        if (3 != (seenFlags & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFlags, 3, CreateSolanaWalletRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.ethereumAddress = ethereumAddress;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof CreateSolanaWalletRequestData)) {
                return false;
            } else {
                CreateSolanaWalletRequestData that = (CreateSolanaWalletRequestData) other;
                if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.ethereumAddress, that.ethereumAddress)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }


    @Override
    public final int hashCode() {
        int accessTokenHash = this.accessToken.hashCode();
        String address = this.ethereumAddress;
        int addressHash;
        if (address == null) {
            addressHash = 0;
        } else {
            addressHash = address.hashCode();
        }

        // Combines the two hashes as 31 × accessTokenHash + addressHash, wrapping on int overflow.
        // Example: hashes 2 and 5 give 31 × 2 + 5 = 67.
        return addressHash + accessTokenHash * 31;
    }


    @Override
    public final String toString() {
        // Produces the form `CreateSolanaWalletRequestData(accessToken=…, ethereumAddress=…)`,
        // with both field values included.
        return ObjectFormatter.describePair("CreateSolanaWalletRequestData(accessToken=", this.accessToken, ", ethereumAddress=", this.ethereumAddress, ")");
    }
}
