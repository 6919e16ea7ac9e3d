package image.model.loaders

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdLoader : ModelLoader<Any, Uri> {

    private fun hasResource(resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    /**
     * A model that isn't a Number throws ClassCastException. Long or Double values are cut down by
     * toInt.
     */
    override fun convert(model: Any, options: Options): Uri? = toResourceUri((model as Number).toInt(), options)

    fun toResourceUri(resId: Int, options: Options): Uri? {
        return if (hasResource(resId, options.context)) {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/${resId}")
        } else{
            null
        }
    }
}
