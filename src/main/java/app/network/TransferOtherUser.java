/*
 * Serializable record of another user: two optional address strings and an optional map from
 * string keys to nullable strings. The static childSerializers array supplies the map serializer
 * to TransferOtherUserSerializer; its slots 0 and 1 are null, because the string elements use the
 * built-in string serializer instead. The constructor applies a presence mask, and equals,
 * hashCode and toString accept null fields.
 */
package app.network;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import format.ObjectFormatter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class TransferOtherUser {
    /**
     * Gives access to this class's serializer.
     */
    public static final TransferOtherUserCompanion Companion = new TransferOtherUserCompanion();
    public static final kotlinx.serialization.KSerializer[] childSerializers;
    public final String embeddedWalletAddress;
    public final String farcasterEmbeddedAddress;
    public final Map oAuthUserInfo;

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A LinkedHashMapSerializer decodes into a LinkedHashMap, which keeps key order. Keys use
        // the plain string serializer and must not be null; values use the nullable one and may be
        // null.
        childSerializers = new kotlinx.serialization.KSerializer[]{null, null, new kotlinx.serialization.internal.LinkedHashMapSerializer(stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer))};
    }

    /**
     * Mask bits: 1 embeddedWalletAddress, 2 farcasterEmbeddedAddress, 4 oAuthUserInfo. Example:
     * mask 6 keeps the two later fields and sets embeddedWalletAddress to null.
     */
    public TransferOtherUser(int i, String str, String str2, Map map) {
        if ((i & 1) == 0) {
            this.embeddedWalletAddress = null;
        } else {
            this.embeddedWalletAddress = str;
        }
        if ((i & 2) == 0) {
            this.farcasterEmbeddedAddress = null;
        } else {
            this.farcasterEmbeddedAddress = str2;
        }
        if ((i & 4) == 0) {
            this.oAuthUserInfo = null;
        } else {
            this.oAuthUserInfo = map;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferOtherUser)) {
            return false;
        }
        TransferOtherUser transferOtherUser = (TransferOtherUser) obj;
        // The maps are compared under the Map contract: the same entries count as equal whatever
        // their order or map class.
        if (Intrinsics.areEqual(this.embeddedWalletAddress, transferOtherUser.embeddedWalletAddress) && Intrinsics.areEqual(this.farcasterEmbeddedAddress, transferOtherUser.farcasterEmbeddedAddress) && Intrinsics.areEqual(this.oAuthUserInfo, transferOtherUser.oAuthUserInfo)) {
            return true;
        }
        return false;
    }

    /**
     * A 31-multiplier fold with null as 0. A map's hash is the sum of its entry hashes, so equal
     * maps hash alike in any order.
     */
    public final int hashCode() {
        String str = this.embeddedWalletAddress;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.farcasterEmbeddedAddress;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Map map = this.oAuthUserInfo;
        return hashCode2 + (map != null ? map.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = ObjectFormatter.builderOf("TransferOtherUser(embeddedWalletAddress=", this.embeddedWalletAddress, ", farcasterEmbeddedAddress=", this.farcasterEmbeddedAddress, ", oAuthUserInfo=");
        // The map is appended with its own toString, or "null" when missing.
        builder.append(this.oAuthUserInfo);
        builder.append(")");
        return builder.toString();
    }
}
