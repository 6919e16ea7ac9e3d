/*
 * Contract turning an item plus request options into a cache key string.
 */
package app.cachekey

import request.RequestOptions

interface CacheKeyGenerator<T> {
    fun generateKey(
        item: T,
        options: RequestOptions
    ): String
}
