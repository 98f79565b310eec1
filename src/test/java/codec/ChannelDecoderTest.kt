package codec

import codec.ChannelDecoder.Companion.readBody
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.io.readString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChannelDecoderTest {
    private val decoder = ChannelDecoder(Json)

    @Test
    fun streamsAFlowAsAJsonArrayAndReadsItBackAsASequence() = runBlocking {
        val channel = ByteChannel()
        decoder.readBody(flowOf(1, 2, 3), serializer<Int>(), Charsets.UTF_8, channel)
        channel.flushAndClose()
        val text = channel.readRemaining().readString()
        assertEquals("[1,2,3]", text)

        val seq = decoder.decodeResponse(Charsets.UTF_8, typeInfo<Sequence<Int>>(), ByteReadChannel(text))
        assertEquals(listOf(1, 2, 3), (seq as Sequence<*>).toList())
        assertNull(decoder.decodeResponse(Charsets.UTF_8, typeInfo<List<Int>>(), ByteReadChannel(text)))
    }

    @Test(expected = JsonConvertException::class)
    fun failsOnAnElementTypeWithNoSerializer() {
        runBlocking { decoder.decodeResponse(Charsets.UTF_8, typeInfo<Sequence<Thread>>(), ByteReadChannel("[]")) }
    }
}
