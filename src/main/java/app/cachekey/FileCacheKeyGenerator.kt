/*
 * Keys a file by its path, or, when includeModified is set, by path and last-modified time, such
 * as "/a/b.png:12345".
 */
package app.cachekey

import java.io.File
import request.RequestOptions

class FileCacheKeyGenerator(private val includeModified: Boolean) : CacheKeyGenerator<File> {
    override fun generateKey(item: File, options: RequestOptions): String {
        return if (includeModified) {
            "${item.path}:${item.lastModified()}"
        } else {
            item.path
        }
    }
}
