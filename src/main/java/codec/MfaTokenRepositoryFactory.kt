package codec

import java.nio.charset.Charset

/**
 * The JSON array punctuation in one charset, encoded once: what [ChannelDecoder.readBody] writes
 * before the first item ([prefix]), between two items ([separator]) and after the last ([suffix]).
 */
internal class MfaTokenRepositoryFactory(charset: Charset) {
    val prefix: ByteArray = "[".toByteArray(charset)
    val separator: ByteArray = ",".toByteArray(charset)
    val suffix: ByteArray = "]".toByteArray(charset)
}
