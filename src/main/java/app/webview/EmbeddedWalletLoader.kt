package app.webview

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.serializer

/**
 * The block that codec.ChannelDecoder.decodeResponse runs on the IO dispatcher: it reads [content]
 * as a stream of JSON values into a lazy Sequence of the element type of [typeInfo]
 * (`Sequence<T>` -> T), decoded with [json].
 */
class EmbeddedWalletLoader(
    private val content: ByteReadChannel,
    private val typeInfo: TypeInfo,
    private val json: Json,
) : suspend (CoroutineScope) -> Any? {
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val inputStream = content.toInputStream()
        val elementType = typeInfo.kotlinType!!.arguments.single().type!!
        val serializer = json.serializersModule.serializer(elementType)
        return json.decodeToSequence(inputStream, serializer)
    }
}
