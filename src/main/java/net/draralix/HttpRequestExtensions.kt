package net.draralix

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.takeFrom

/**
 * Builder for [HeadersBuilder].
 */
public inline fun HttpMessageBuilder.headers(block: HeadersBuilder.() -> Unit): HeadersBuilder =
    headers.apply(block)

/**
 * Sets the request URL from the [urlString].
 */
public fun HttpRequestBuilder.setUrl(urlString: String) {
    // Parses urlString into the existing urlBuilder instead of replacing the builder.
    urlBuilder.takeFrom(urlString)
}
