/*
 * Builds cache keys from a Uri's string form, appending a configuration key for android.resource
 * URIs because the same resource can resolve differently per device configuration.
 */
package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import request.RequestOptions
import util.ConfigurationUtils

class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {
    override fun generateKey(item: Uri, options: RequestOptions): String {
        if (item.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return "$item-${ConfigurationUtils.keyOf(options.context.resources.configuration)}"
        }
        return item.toString()
    }
}
