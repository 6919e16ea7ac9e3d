/*
 * convert filters the URI through isLocalFileUri. It builds the File from the path for file URIs,
 * or from the whole string when there is no scheme, and returns null otherwise.
 */
package image.model.loaders

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import image.util.UriUtil
import java.io.File

// Maps a "file" URI, or a scheme-less absolute path, to a File.
class FileUriLoader : ModelLoader<Uri, File> {

    /**
     * The URI must not be a network URI, its scheme must be absent or "file", its path must start
     * with '/', and UriUtil.getLocalPath must not return null.
     */
    private fun isLocalFileUri(uri: Uri): Boolean =
        !UriUtil.isNetworkUri(uri) && (uri.scheme == null || uri.scheme.equals(ContentResolver.SCHEME_FILE)) && uri.path.orEmpty().startsWith(
            '/'
        )
                && null != UriUtil.getLocalPath(uri)

    override fun convert(model: Uri, options: Options): File? = if (isLocalFileUri(model)) {
        if (model.scheme == ContentResolver.SCHEME_FILE) {
            model.path?.let { File(it) }
        } else {
            File(model.toString())
        }
    } else null
}
