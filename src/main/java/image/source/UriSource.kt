/*
 * Wraps a nullable Android Uri as a kind of ImageSource.
 */
package image.source

import android.net.Uri
import image.model.ImageSource

class UriSource(val uri: Uri?) : ImageSource()
