package net.draralix

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessageBuilder

/**
 * Sets the Content-Type header to [contentType].
 */
public fun HttpMessageBuilder.setContentType(contentType: ContentType) {
    // set replaces any existing Content-Type value instead of adding another.
    headers.set(HttpHeaders.ContentType, contentType.toString())
}
