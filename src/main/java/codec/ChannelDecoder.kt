package codec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.webview.EmbeddedWalletLoader
import java.nio.charset.Charset
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class ChannelDecoder(val httpClient: Json) {

    companion object {
        /**
         * Writes the items of [input] to the channel, between the charset's leading and trailing bytes
         */
        suspend fun ChannelDecoder.readBody(
            input: Flow<*>,
            serializer: KSerializer<*>,
            reusableCharsetInfo: Charset,
            reusableStringDecoderFactory: ByteWriteChannel
        ) {
            // One factory is built per charset on first use and reused by later calls. The cache
            // belongs to this decoder instance.
            val repositoryFactory = cache.getOrPut(reusableCharsetInfo) {
                MfaTokenRepositoryFactory(reusableCharsetInfo)
            }
            // The prefix must be written before any item and the suffix after the last one. With
            // no items, the channel still gets both.
            reusableStringDecoderFactory.writeFully(repositoryFactory.prefix)
            input.collect(
                WalletFactory(
                    reusableStringDecoderFactory,
                    repositoryFactory,
                    this@readBody,
                    serializer,
                    reusableCharsetInfo
                )
            )
            reusableStringDecoderFactory.writeFully(repositoryFactory.suffix)
        }
    }

    private val cache = LinkedHashMap<Charset, MfaTokenRepositoryFactory>()

    suspend fun decodeResponse(
        requestedCharset: Charset,
        repositoryFactory: TypeInfo,
        response: ByteReadChannel
    ): Any? = response.let { content ->
        when {

            /**
             * Only content in the [Charsets.UTF_8] charset is decoded here
             */
            requestedCharset == Charsets.UTF_8

            /**
             * and only when the requested type is [Sequence]; anything else yields null
             */
            && repositoryFactory.type == Sequence::class -> {
                // Decoding runs on the IO dispatcher.
                try {
                    withContext(Dispatchers.IO, EmbeddedWalletLoader(response, repositoryFactory, httpClient))
                } catch (cause: Throwable) {
                    // Any failure while decoding, whatever its type, surfaces as JsonConvertException with code
                    // 2, keeping the original cause.
                    throw JsonConvertException("Illegal input: ${cause.message}", cause)
                }
            }

            else -> null
        }
    }

}
