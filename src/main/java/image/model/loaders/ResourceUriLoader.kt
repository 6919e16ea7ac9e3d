package image.model.loaders

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class ResourceUriLoader : ModelLoader<Uri, Uri> {

    private fun isResourceUri(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                && !uri.authority.isNullOrBlank()
                && pathSegments.size == 2
    }

    override fun convert(model: Uri, options: Options): Uri? {
        return if (isResourceUri(model)) {
            val authority = model.authority ?: ""
            val pm = options.context.packageManager
            val res = pm.getResourcesForApplication(authority)
            // Segment 0 is the resource type and segment 1 is its name, looked up in the resources
            // of the authority's package.
            val id = res.getIdentifier(model.pathSegments.get(1), model.pathSegments.get(0), authority)
            // getIdentifier returns 0 for an unknown name, so this throws IllegalStateException
            // instead of returning null.
            check(id != 0) { "Invalid " + ContentResolver.SCHEME_ANDROID_RESOURCE + " URI: $model" }
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${authority}/${id}")
        } else null
    }
}
