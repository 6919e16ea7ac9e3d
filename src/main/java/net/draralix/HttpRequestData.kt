package net.draralix

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlinx.coroutines.Job

/**
 * Data specifying an HTTP request.
 *
 * @param url: request [Url]
 * @param method: request [HttpMethod]
 * @param headers: request headers
 * @param body: request body
 * @param executionContext: a job associated with the request
 * @param attributes: a set of attributes
 */
public class HttpRequestData(
    public val url: Url,
    public val method: HttpMethod,
    public val headers: Headers,
    public val body: OutgoingContent,
    public val executionContext: Job,
    public val attributes: Attributes
) {
    /**
     * Only URL and method are printed. capabilityKeys is read once at construction, so later
     * additions to attributes do not appear in it.
     */
    public override fun toString(): String = "HttpRequestData(url=$url, method=$method)"

    /**
     * Set of capabilities that this request accepts.
     */
    public val capabilityKeys: Set<HttpClientEngineCapability<*>> = attributes.getOrNull(ENGINE_CAPABILITIES_KEY)?.keys ?: emptySet()

    /**
     * The cast is unchecked. It holds because setCapability stores each value under a key typed
     * with that value's type.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getCapability(key: HttpClientEngineCapability<T>): T? {
        return attributes.getOrNull(ENGINE_CAPABILITIES_KEY)?.get(key)?.let { it as T }
    }
}
