package app.http.buffered

import kotlin.coroutines.CoroutineContext
import net.httpattr.Attributes
import net.httpcore.Headers
import net.httpcore.HttpMethod
import net.httpcore.Url
import net.draralix.HttpRequest

/**
 * Reads every property from origin on each access. Only call differs, so this request reports the
 * buffered call.
 */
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
}
