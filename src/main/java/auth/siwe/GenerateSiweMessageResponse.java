/*
 * Immutable, serializable record of a nonce, a wallet address and an expiry string, compared by
 * value. GenerateSiweMessageResponseSerializer builds it through the field-mask constructor, which
 * rejects any decode that did not supply all three fields. Companion exposes that serializer.
 */
package auth.siwe;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * fields for generating siwe message
 */
@kotlinx.serialization.Serializable
public final class GenerateSiweMessageResponse {
    public static final GenerateSiweMessageResponseCompanion Companion = new GenerateSiweMessageResponseCompanion();
    public final String nonce;
    public final String address;
    public final String expiresAt;

    /**
     * seenFields holds one bit per element in descriptor order: 1 is nonce, 2 is address and 4 is
     * expiresAt. For example, 5 (nonce and expiresAt only) masks to 5, not 7, so the constructor
     * fails. Higher bits are ignored, so 15 masks to 7 and passes.
     */
    public GenerateSiweMessageResponse(int seenFields, String nonce, String address, String expiresAt) {
        // all three fields are required
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, GenerateSiweMessageResponseSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns; throwing null raises NullPointerException, so no
            // object is ever built with a missing field.
            throw null;
        }
        this.nonce = nonce;
        this.address = address;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenerateSiweMessageResponse)) {
            return false;
        }
        GenerateSiweMessageResponse other = (GenerateSiweMessageResponse) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nonce, other.nonce)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(expiresAt, other.expiresAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on nonce and expiresAt directly, so hashing needs both to be non-null,
        // while equals compares through the null-safe Intrinsics.areEqual.
        int partial = format.ObjectFormatter.hashCombine(nonce.hashCode() * 31, 31, address);
        return expiresAt.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.finish(format.ObjectFormatter.builderOf("GenerateSiweMessageResponse(nonce=", nonce, ", address=", address, ", expiresAt="), expiresAt, ")");
    }
}
