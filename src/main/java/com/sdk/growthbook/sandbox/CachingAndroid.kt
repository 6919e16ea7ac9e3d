package com.sdk.growthbook.sandbox

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class CachingAndroid : CachingLayer {

    companion object {
        /**
         * Shared across instances; while it is null, getTargetFile returns null, so reads give
         * null and saves do nothing.
         */
        var context: Context? = null
    }

    val json: Json = Json {
        prettyPrint = true
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Function used to read the saved cached content for a specific file name.
     */
    @Throws(IOException::class)
    override fun getContent(fileName: String): JsonElement? {
        // Null when there is no context or no file yet; malformed file content makes
        // decodeFromString throw instead of returning null.
        return getTargetFile(fileName)?.let { storeFile ->
            if (storeFile.exists()) {
                // Read the file.
                 FileInputStream(storeFile).bufferedReader().use {
                    it.readText()
                }.let {
                    // Parse the file.
                    json.decodeFromString(JsonElement.serializer(), it)
                }
            } else null
        }
    }

    fun getTargetFile(fileName: String): File? {
        return (context?.let { currentContext ->
            // Create the output directory, if it was not created
            File( currentContext.filesDir, "GrowthBook-KMM").also { targetDirectory ->
                // Create the path
                targetDirectory.mkdirs()
            }
        } ?: run {
            null
        })?.let { targetDirectory ->
            val fileNameTxt = if (fileName.endsWith(".txt", ignoreCase = true)) {
                fileName.removeSuffix(".txt")
            } else {
                fileName
            }
            File( targetDirectory, "${fileNameTxt}.txt")
        }
    }

    /**
     * Function used to effectively save the content of the cached files.
     */
    override fun saveContent(fileName: String, content: JsonElement) {
        // The old file is removed first, so the new JSON replaces it rather than adding to it.
        getTargetFile(fileName)?.let { targetFile ->
            targetFile.takeIf { it.exists() }?.let { fileToDelete ->
                fileToDelete.delete()
            }

            targetFile.createNewFile()

            // Generate the JSON content
            val jsonContent = json.encodeToString(JsonElement.serializer(), content)

            // Update the file.
            targetFile.writeText(jsonContent)
        }
    }
}
