/*
 * Forwards every request property to the original request on each access and replaces only call,
 * so the request refers to the buffered call instead of the original.
 */
package app.http.buffered

import kotlin.coroutines.CoroutineContext
import io.ktor.util.Attributes
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.client.request.HttpRequest

class DelegatingHttpRequest(
    override val call: BufferedClientCall,
    private val origin: HttpRequest
) : HttpRequest {

    override val url: Url
        get() = origin.url

    override val method: HttpMethod
        get() = origin.method

    override val headers: Headers
        get() = origin.headers

    override val attributes: Attributes
        get() = origin.attributes

    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext

    override val content: OutgoingContent
        get() = origin.content
}
