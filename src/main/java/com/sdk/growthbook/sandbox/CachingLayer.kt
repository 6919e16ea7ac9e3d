/*
 * Cache contract whose default methods return null on read and ignore writes.
 */
package com.sdk.growthbook.sandbox

import kotlinx.serialization.json.JsonElement
import java.io.IOException

interface CachingLayer {
    @Throws(IOException::class)
    fun getContent(fileName: String): JsonElement? = null
    fun saveContent(fileName: String, content: JsonElement) { }
}
