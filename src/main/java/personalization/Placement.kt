/*
 * Gson data class for one placement, where the JSON key "creatives" fills creative. Its toString
 * prints the label Placements.
 */
package personalization

import com.google.gson.annotations.SerializedName

data class Placement(
    @SerializedName("creatives") val creative: List<Creative>? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("placement") val placement: String? = null

) {
    override fun toString(): String {
        return "Placements(creative=$creative, html=$html, placement=$placement)"
    }
}
