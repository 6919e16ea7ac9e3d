/*
 * Returns input unchanged when q_2.a.c() is true; otherwise a writer coroutine in the receiver
 * scope copies input into a channel from createTimeoutChannel, which rewrites socket-timeout
 * closing causes for the request.
 */
package app.network.ktor

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.i_2
import io.ktor.utils.io.writer
import ip0.q_2
import kotlinx.coroutines.CoroutineScope
import io.ktor.client.request.HttpRequestData

/** Перекачивает [input] в канал, который преобразует исключения тайм-аута; при ошибке копирования отменяет [input]. */
fun CoroutineScope.pipeBody(input: ByteReadChannel, request: HttpRequestData): ByteReadChannel {
    return if (q_2.a.c()) input else createTimeoutChannel(request).also { output ->
        writer(channel = output) {
            try {
                i_2.c(input, output)
            } catch (cause: Throwable) {
                input.cancel(cause)
            }
        }
    }
}
