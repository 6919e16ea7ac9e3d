/*
 * Wraps the show returned under the JSON "data" key, which may be absent.
 */
package com.cysanex.base.feature.showspage

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class VideoShowByIdResponse(
    @SerializedName("data")
    val videoShow: VideoShow? = null
) : IAcceptableResponse {

}
