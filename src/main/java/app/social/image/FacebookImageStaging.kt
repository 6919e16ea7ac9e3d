/*
 * Builds Facebook Graph POST requests that upload a PNG to the me/staging_resources endpoint from
 * either a File or a Uri. buildFromUri sends file Uris that have a path to buildFromFile and wraps
 * content Uris directly, and both paths put one ParcelableResourceWithMimeType under the "file"
 * parameter. The requests are only built, not executed, and the callback is passed through
 * unchanged.
 */
package app.social.image

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.JvmStatic
import util.UriUtility

object FacebookImageStaging {

    private const val FACEBOOK_IMAGE_MIME = "image/png"
    private const val STAGED_IMAGE_FIELD = "file"
    private const val FACEBOOK_IMAGE_ENDPOINT = "me/staging_resources"

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildFromUri(
        token: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        return  when {
            // A file Uri with a null path does not match here and, not being a content Uri, ends
            // in the exception branch.
            UriUtility.isFileUri(imageUri) && imageUri.path != null -> buildFromFile(token, File(imageUri.path !!), callback)
            UriUtility.isContentUri(imageUri) -> {
                val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                    imageUri,
                    FACEBOOK_IMAGE_MIME,
                )
                // A capacity of one matches the single parameter sent.
                val imageParams = Bundle(1)
                imageParams.putParcelable(STAGED_IMAGE_FIELD, resourceWithMimeType)

                GraphRequest(token, FACEBOOK_IMAGE_ENDPOINT, imageParams, HttpMethod.POST, callback)
            }
            else -> throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun buildFromFile(token: AccessToken?, file: File, callback: GraphRequest.Callback?): GraphRequest {
        // Opening read-only throws FileNotFoundException when the file is missing, before any
        // request is built.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
            descriptor,
            FACEBOOK_IMAGE_MIME,
        )
        val imageParams = Bundle(1)
        imageParams.putParcelable(STAGED_IMAGE_FIELD, resourceWithMimeType)

        return GraphRequest(token, FACEBOOK_IMAGE_ENDPOINT, imageParams, HttpMethod.POST, callback)
    }
}
