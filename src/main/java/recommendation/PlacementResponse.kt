package recommendation

import com.google.gson.annotations.SerializedName

/**
 * The relevance service's answer: its placements and the rcs token stamped on their products.
 */
data class PlacementResponse(
    @SerializedName("placements")
    val placements: List<CollectionSection>? = null,
    @SerializedName("rcs")
    val rcs: String? = null
)
