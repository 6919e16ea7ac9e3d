/*
 * Collects a mutable request (URL, method, headers, body, a job and concurrent attributes) and
 * turns it into an HttpRequestData through build. The body type and the engine capabilities live
 * inside the attributes under their keys, so the attribute copy in takeFrom carries them along.
 * build fails unless the body is already OutgoingContent.
 */
package net.draralix

import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.takeFrom
import io.ktor.util.Attributes
import io.ktor.util.appendAll
import io.ktor.util.putAll
import app.typeinfo.TypeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class HttpRequestBuilder : HttpMessageBuilder {

    public val urlBuilder: URLBuilder = URLBuilder()

    public var method: HttpMethod = HttpMethod.Get

    override val headers: HeadersBuilder = HeadersBuilder()

    public var body: Any = EmptyContent

    /**
     * Each builder starts with its own SupervisorJob; takeFrom keeps it, and only
     * takeFromWithExecutionContext replaces it.
     */
    public var executionContext: Job = SupervisorJob()

    public val attributes: Attributes = Attributes(concurrent = true)

    /**
     * [TypeInfo] of the request body, kept in [attributes].
     */
    public var BodyType: TypeInfo?
        get() = attributes.getOrNull(BodyTypeAttributeKey)
        set(value) {
            // Null removes the key instead of storing it, so the getter returns null again.
            if (value != null) {
                attributes.put(BodyTypeAttributeKey, value)
            } else {
                attributes.remove(BodyTypeAttributeKey)
            }
        }

    public fun build(): HttpRequestData {
        val url = urlBuilder.build()
        val headers = headers.build()
        // Any body that is not OutgoingContent throws an IllegalStateException whose message
        // includes the body.
        val body = when (body) {
            is OutgoingContent -> body as OutgoingContent
            else -> error("No request transformation found: $body")
        }

        return HttpRequestData(url, method, headers, body, executionContext, attributes)
    }

    /**
     * Returns the capability set for [key], if any.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getCapability(key: HttpClientEngineCapability<T>): T? {
        // Returns null both when no capability map exists and when the key is absent; the cast is
        // unchecked.
        return attributes.getOrNull(ENGINE_CAPABILITIES_KEY)?.get(key)?.let { it as T }
    }

    public fun <T : Any> setCapability(key: HttpClientEngineCapability<T>, capability: T) {
        // Creates the capability map on first use, then stores the capability under key, replacing
        // any earlier value.
        attributes
            .computeIfAbsent(ENGINE_CAPABILITIES_KEY) { mutableMapOf() }[key] = capability
    }

    public fun takeFrom(builder: HttpRequestBuilder): HttpRequestBuilder {
        method = builder.method
        body = builder.body
        BodyType = builder.BodyType
        urlBuilder.takeFrom(builder.urlBuilder)
        // Re-applies the copied path segments to this builder.
        urlBuilder.encodedPathSegments = urlBuilder.encodedPathSegments
        // Headers are appended, not replaced, so a name already set here ends up with both values.
        headers.appendAll(builder.headers)
        attributes.putAll(builder.attributes)

        return this
    }

    /**
     * Same as [takeFrom], but also copies the `executionContext` of [builder].
     */
    public fun takeFromWithExecutionContext(builder: HttpRequestBuilder): HttpRequestBuilder {
        builder.executionContext?.let { executionContext = it }
        return takeFrom(builder)
    }

    public companion object
}
