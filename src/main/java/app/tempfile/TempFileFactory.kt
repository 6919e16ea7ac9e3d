package app.tempfile

import android.content.Context
import java.io.File
import java.util.UUID

object TempFileFactory {

    /**
     * Generate a <code>file</code> name and path in a <code>cache folder</code>
     * @param context [Context]
     * @return [File]
     */
    fun createCacheFile(context: Context): File {
        // A random UUID name keeps calls from colliding. Only the path is built; no file is
        // created.
        val fileName = UUID.randomUUID().toString()
        return File(context.cacheDir, fileName)
    }

}
