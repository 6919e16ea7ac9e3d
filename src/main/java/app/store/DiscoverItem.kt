package app.store

import com.google.gson.annotations.SerializedName

/**
 * One entry of the discover page: an "IMAGE" with its url, or a "PARAGRAPH" with title and subtitle.
 */
data class DiscoverItem(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
)
