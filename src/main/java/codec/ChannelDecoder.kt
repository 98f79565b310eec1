/*
 * Decodes a response into a value and writes serialized items to a channel between per-charset
 * prefix and suffix bytes. The prefix and suffix come from a MfaTokenRepositoryFactory kept in a
 * per-decoder cache keyed by charset. decodeResponse returns a value only for one charset and one
 * requested type, and runs the EmbeddedWalletLoader on Dispatchers.IO.
 */
package codec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.webview.EmbeddedWalletLoader
import java.nio.charset.Charset

internal class ChannelDecoder(private val httpClient: nb.d_2) {

    companion object {
        /**
         * Writes the items of [input] to the channel, between the charset's leading and trailing bytes
         */
        suspend fun ChannelDecoder.readBody(
            input: sa.d_2,
            serializer: ib.a_2<*>,
            reusableCharsetInfo: Charset,
            reusableStringDecoderFactory: io.ktor.utils.io.t
        ) {
            // The first call for a charset builds and stores its factory, and later calls with an
            // equal charset reuse the same instance.
            val repositoryFactory = cache.getOrPut(reusableCharsetInfo) {
                MfaTokenRepositoryFactory(reusableCharsetInfo)
            }
            // The prefix must be written before input.d and the suffix after it, so whatever that
            // call emits sits between them.
            io.ktor.utils.io.v_2.k(reusableStringDecoderFactory, repositoryFactory.prefix)
            input.d(
                WalletFactory(
                    reusableStringDecoderFactory,
                    repositoryFactory,
                    this@readBody,
                    serializer,
                    reusableCharsetInfo
                )
            )
            io.ktor.utils.io.v_2.k(reusableStringDecoderFactory, repositoryFactory.suffix)
        }
    }

    /**
     * Holds one entry per distinct charset passed to readBody, and nothing shown ever removes an
     * entry.
     */
    private val cache = LinkedHashMap<Charset, MfaTokenRepositoryFactory>()

    /**
     * Returns null without touching the response unless both conditions below hold.
     */
    suspend fun decodeResponse(
        requestedCharset: Charset,
        repositoryFactory: i7.a_2,
        response: io.ktor.utils.io.n_2
    ): Any? = response.let { content ->
        when {

            /**
             * Only content in the [ma.a_2.a] charset is decoded here
             */
            requestedCharset == ma.a_2.a

            /**
             * and only when the requested type is [la.f_2]; anything else yields null
             */
            && repositoryFactory.a == la.f_2::class -> {
                try {
                    // The loader runs as the block on Dispatchers.IO, and its return value becomes
                    // the result of decodeResponse.
                    withContext(Dispatchers.IO, EmbeddedWalletLoader(response, repositoryFactory, httpClient))
                } catch (cause: Throwable) {
                    // Any Throwable the loader throws is rethrown as b7.f_2 with code 2 and an
                    // "Illegal input:" message, keeping the original as cause.
                    throw b7.f_2(2, "Illegal input: ${cause.message}", cause)
                }
            }

            else -> null
        }
    }

}
