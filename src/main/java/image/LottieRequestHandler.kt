/*
 * Declares a suspending handler that resolves an image request at a target size into an image
 * result.
 */
package image

import request.ImageRequest
import request.ImageResult
import size.Size

interface LottieRequestHandler {
    interface RequestParams {
        val request: ImageRequest
        val size: Size
    }
    suspend fun execute(params: RequestParams):ImageResult
}
