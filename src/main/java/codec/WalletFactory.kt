package codec

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer

/**
 * Collects the flow that [ChannelDecoder.readBody] streams: each item is encoded with the decoder's
 * Json in [charset] and written to [channel], after a separator from the second item on, and the
 * channel is flushed per item.
 */
internal class WalletFactory(
    private val channel: ByteWriteChannel,
    private val symbols: MfaTokenRepositoryFactory,
    private val decoder: ChannelDecoder,
    private val serializer: KSerializer<*>,
    private val charset: Charset,
) : FlowCollector<Any?> {
    private var index = 0

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (index++ > 0) {
            channel.writeFully(symbols.separator)
        }
        val text = decoder.httpClient.encodeToString(serializer as KSerializer<Any?>, value)
        channel.writeFully(text.toByteArray(charset))
        channel.flush()
    }
}
