/*
 * Wraps a nullable URL string as a kind of ImageSource.
 */
package image.source

import image.model.ImageSource

class UrlSource(val url: String?) : ImageSource()
