/*
 * Kotlin extensions that form-encode and decode strings as UTF-8, exposed to Java as the class
 * PdpUtilsKt.
 */
@file:JvmName("PdpUtilsKt")

package com.jalladex.carrefouruae.feature.pdp.domain.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.text.Charsets

@Throws(UnsupportedEncodingException::class)
fun String.encodeUrl(): String {
    // Spaces are encoded as plus signs.
    return URLEncoder.encode(this, Charsets.UTF_8.name())
}

fun String.decodeUrl(): String {
    return URLDecoder.decode(this, Charsets.UTF_8.name())
}
