/*
 * Request body bundling several placements with search and location options. Gson renames
 * placementRequestData to placements, requireSponsor to requireSponsProducts, and
 * areaLocationParams to locationParams. Unlike the inner entries, categoryId is written here in
 * camelCase.
 */
package com.jalladex.persistence.data.personlization

import com.google.gson.annotations.SerializedName

data class RRPlacementRequestData(

        @SerializedName("placements")
        val placementRequestData: List<PlacementRequestData>,

        @SerializedName("requireSponsProducts")
        val requireSponsor: Boolean? = null,

        @SerializedName("needOOSProducts")
        val needOOSProducts: Boolean? = null,

        @SerializedName("keyword")
        val keyword: String? = null,

        @SerializedName("categoryId")
        val categoryId: String? = null,

        @SerializedName("locationParams")
        val areaLocationParams: Map<String, String>,

        @SerializedName("needVariantsData")
        val needVariantsData: Boolean? = null

)
