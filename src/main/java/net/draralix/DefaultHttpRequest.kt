/*
 * Presents a finished HttpRequestData as an HttpRequest, reading its method, URL, headers and
 * attributes once at construction and taking its coroutine context from the owning call.
 */
package net.draralix

import io.ktor.client.call.HttpClientCall
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

internal open class DefaultHttpRequest(
    override val call: HttpClientCall,
    data: HttpRequestData
) : HttpRequest {

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override val method: HttpMethod = data.method
    override val url: Url = data.url
    private val body = data.body
    override val headers: Headers = data.headers
    override val attributes: Attributes = data.attributes
}
