/*
 * Gson target for an image upload reply, holding uploaded image URLs or a message; either may be
 * null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

class ResponseUploadReturnImages {
    @SerializedName("urls")
    var imagesUrls: ArrayList<String>? = null

    @SerializedName("message")
    var errorMessage: String? = null
}
