/*
 * String helpers for URLs: escaping characters outside printable ASCII, and taking the first label
 * of a URL's host.
 */
package com.cysanex.base.utils

import java.net.URI
import java.net.URISyntaxException
import app.logging.Logger2

class UrlHelper {
    companion object {
        fun escapeNonAscii(input: String): String {
            val escaped = StringBuilder()
            for (i in input.indices) {
                val characterCode = input[i].code
                if (characterCode < 32 || characterCode >= 127) {
                    escaped.append(String.format("\\u%04x", characterCode))
                } else {
                    escaped.append(input[i])
                }
            }
            return escaped.toString()
        }

        fun extractHost(url: String?): String {
            try {
                val uri = URI(url)
                val domain = uri.host ?: return url.toString()
                val idx = domain.indexOf(".")
                return if (idx < 0) domain else domain.substring(0, idx)
            } catch (e: URISyntaxException) {
                Logger2.d(e)
            }
            return url.toString()
        }
    }
}
