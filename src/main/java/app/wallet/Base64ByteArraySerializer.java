/*
 * Stores a byte array as one Base64 string and reads it back. The primitive STRING descriptor
 * makes formats treat the value as plain text.
 */
package app.wallet;

public final class Base64ByteArraySerializer implements kotlinx.serialization.KSerializer {
    public static final Base64ByteArraySerializer INSTANCE = new Base64ByteArraySerializer();

    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Base64ByteArray", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // The cast requires a byte[], and getClass() throws NullPointerException for null. For the
        // bytes {1, 2, 3} the written string is AQID.
        byte[] bytes = (byte[]) value;
        bytes.getClass();
        // Writes the bytes as one string. e must decode with the same Base64.Default setting to get them
        // back.
        encoder.encodeString(kotlin.io.encoding.Base64.Default.encode(bytes, 0, bytes.length));
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // Decodes the whole string. Text that is not valid Base64 makes decode throw
        // IllegalArgumentException.
        String text = decoder.decodeString(); return kotlin.io.encoding.Base64.Default.decode(text, 0, text.length());
    }
}
