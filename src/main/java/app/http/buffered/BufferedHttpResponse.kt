/*
 * Copies status, version, timing and headers from the original response at construction and serves
 * content from an in-memory byte array.
 */
package app.http.buffered

import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.client.statement.HttpResponse

class BufferedHttpResponse(
    override val call: BufferedClientCall,
    body: ByteArray,
    origin: HttpResponse
) : HttpResponse() {

    private val job: CompletableJob = Job()

    override val status: HttpStatusCode = origin.status

    override val version: HttpProtocolVersion = origin.version

    override val requestTime: GMTDate = origin.requestTime

    override val responseTime: GMTDate = origin.responseTime

    /**
     * Adding job replaces the Job element of the original context, so the lifecycle of this
     * response is separate from the original's job.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job

    override val headers: Headers = origin.headers

    /**
     * The channel is built once, so reading content drains this single channel, while
     * BufferedClientCall.responseChannel gives a fresh one each time.
     */
    override val content: ByteReadChannel = ByteReadChannel(body)
}
