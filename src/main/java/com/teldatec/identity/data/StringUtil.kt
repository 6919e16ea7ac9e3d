/*
 * Encodes and decodes strings in UTF-8 form-URL format, where a space becomes a plus sign.
 */
package com.teldatec.identity.data

import java.net.URLDecoder
import java.net.URLEncoder

fun String.decodeUrl(): String = URLDecoder.decode(this, Charsets.UTF_8.name())
fun String.encodeUrl(): String = URLEncoder.encode(this, Charsets.UTF_8.name())
