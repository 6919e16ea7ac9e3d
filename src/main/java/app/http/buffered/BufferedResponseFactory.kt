/*
 * Reads the whole remaining response body into memory, suspending until the channel ends, then
 * rebuilds the call around those bytes.
 */
package app.http.buffered

import io.ktor.utils.io.core.readBytes

suspend fun buffer(
    call: ClientCallBase
): ClientCallBase {
    val body = call.response.content
        .readRemaining()
        .readBytes()

    return BufferedClientCall(
        client = call.client,
        request = call.request,
        response = call.response,
        responseBody = body
    )
}
