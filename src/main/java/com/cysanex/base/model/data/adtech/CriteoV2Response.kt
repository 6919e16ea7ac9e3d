/*
 * Maps the data payload of the banner response, with one nullable field for each JSON key.
 */
package com.cysanex.base.model.data.adtech

import com.jalladex.persistence.data.criteo.CriteoData
import com.google.gson.annotations.SerializedName

/**
 * The carousel, sponsoredProduct, brandShelves and video keys map a string to FlagshipData,
 * banners is a plain list, and gameCodes lands in adTechGamification.
 */
data class CriteoV2Response(

    @SerializedName("banners")
    val banners: List<CriteoData>?,

    @SerializedName("carousel")
    val carousel: Map<String, FlagshipData>?,

    @SerializedName("sponsoredProduct")
    val sponsoredProduct: Map<String, FlagshipData>?,

    @SerializedName("gameCodes")
    val adTechGamification: List<GameCode>?,

    @SerializedName("brandShelves")
    val brandShelves: Map<String, FlagshipData>?,

    @SerializedName("video")
    val videoAds: Map<String, FlagshipData>?
)
