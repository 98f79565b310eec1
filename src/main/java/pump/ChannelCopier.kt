/*
 * Copies bytes from an okio source into a Ktor writer channel and closes the source when the copy
 * ends.
 */
package pump

import okio.BufferedSource
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.write
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import io.ktor.client.request.HttpRequestData

class ChannelCopier(
    private val source: BufferedSource,
    private val sourceContext: CoroutineContext,
    private val details: HttpRequestData,
) {

    suspend fun invokeSuspend(scope: WriterScope) {
        source.use { source ->
            var readCount = 0

            // Copy until the source closes, the job is cancelled or a read reports end of stream.
            while (true) {
                if (!source.isOpen) break
                if (sourceContext[Job]?.isActive == false) break
                // readCount starts at 0 and turns negative only after a read returns -1, so the
                // loop stops on the pass after end of stream.
                if (readCount < 0) break

                scope.channel.write { buffer ->
                    readCount = source.read(buffer)
                }
                // Flushing after every chunk lets the reader see the bytes right away instead of
                // waiting for the buffer to fill.
                scope.channel.flush()
            }
        }
    }
}
