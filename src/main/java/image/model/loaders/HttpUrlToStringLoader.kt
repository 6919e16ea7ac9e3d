/*
 * Passes an OkHttp HttpUrl on as its plain string form.
 */
package image.model.loaders

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlToStringLoader : ModelLoader<HttpUrl, String> {
    override fun convert(model: HttpUrl, options: Options): String {
        return model.toString()
    }
}
