/*
 * Typed wrappers over CachingLayer: getData decodes the stored JsonElement with the given
 * serializer and returns null when nothing is cached, and putData encodes the object before saving
 * it.
 */
package com.sdk.growthbook.sandbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.IOException

@Throws(IOException::class)
fun <T> CachingLayer.getData(fileName: String, serializer: KSerializer<T>): T? {
    return getContent(fileName)?.let { content ->
        Json.decodeFromJsonElement(
            serializer,
            content
        )
    }
}

fun <T> CachingLayer.putData(fileName: String, obj: T, serializer: KSerializer<T>) {
    saveContent(
        fileName,
        Json.encodeToJsonElement(
             serializer,
             obj
        )
    )
}
