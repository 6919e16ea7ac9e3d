/*
 * Holds a response body that has already been read, in memory, behind a client call. Its init
 * block registers a request wrapper and a buffered response wrapper, and both point back to this
 * call.
 */
package app.http.buffered

import io.ktor.utils.io.ByteReadChannel
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse

class BufferedClientCall(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    private val responseBody: ByteArray
) : ClientCallBase(client) {

    init {
        setRequest(
            DelegatingHttpRequest(
                call = this,
                origin = request
            )
        )

        setResponse(
            BufferedHttpResponse(
                call = this,
                body = responseBody,
                origin = response
            )
        )
    }

    override val isResponseBodyReady: Boolean = true

    /**
     * Each call makes a new channel over the same array, so every reader starts at byte 0.
     */
    override suspend fun responseChannel(): ByteReadChannel {
        return ByteReadChannel(responseBody)
    }

}
