/*
 * Gson model of one creative in a placement, with JSON keys taken from the SerializedName
 * annotations. Every field is nullable and stays null when its key is absent. Only categoryId can
 * be read from outside the class.
 */
package personalization

import com.google.gson.annotations.SerializedName

class Creative {
    @SerializedName("NAV1-CONTENT")
    private val navContent: String? = null

    @SerializedName("CLICK_TRACKING_URL")
    private val clickTrackingUrl: String? = null

    @SerializedName("campaign")
    private val campaign: String? = null

    @SerializedName("START_TIME")
    private val startTime: String? = null

    @SerializedName("R_RECOMMEND")
    private val rRecommend: String? = null

    @SerializedName("CATEGORYID")
    val categoryId: String? = null

    @SerializedName("trackingUrl")
    private val trackingUrl: String? = null

    @SerializedName("MEDIA_URL")
    private val mediaUrl: String? = null
}
