package net.draralix

import io.ktor.client.call.HttpClientCall
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Represents an HTTP request sent by the client.
 */
interface HttpRequest : HttpMessage, CoroutineScope {

    /**
     * Client call that made this request.
     */
    val call: HttpClientCall

    /**
     * The request's scope uses its call's context, so work launched on the request runs under the
     * call's Job.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    /**
     * HTTP method.
     */
    val method: HttpMethod

    /**
     * URL this request is going to.
     */
    val url: Url

    /**
     * Optional set of attributes.
     */
    val attributes: Attributes
}
