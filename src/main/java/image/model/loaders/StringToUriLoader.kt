/*
 * Parses any string into a Uri; Uri.parse does not validate, so the result is never null.
 */
package image.model.loaders

import android.net.Uri
import coil.request.Options

class StringToUriLoader : ModelLoader<String, Uri> {
    override fun convert(model: String, options: Options): Uri {
        return Uri.parse(model)
    }
}
