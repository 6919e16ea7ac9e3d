/*
 * Reads a named asset file into a UTF-8 string, returning null when the context has no assets or
 * an IOException is thrown.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class CommonUtil {
    companion object {
        fun loadJSONFromAsset(context: Context, fileName: String): String? {
            return try {
                // The elvis `return` exits the whole function with null, so nothing is read when
                // `context.assets` is null.
                val inputStream: InputStream = context.assets?.open(fileName) ?: return null
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, Charset.forName("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
        }
    }
}
