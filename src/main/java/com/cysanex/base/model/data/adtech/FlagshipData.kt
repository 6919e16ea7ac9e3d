/*
 * One ad placement: its products, rendering data and header keys.
 */
package com.cysanex.base.model.data.adtech

import com.jalladex.persistence.data.criteo.CriteoData
import com.cysanex.base.model.data.flagshipmodels.CarrefourProductData
import com.google.gson.annotations.SerializedName

/**
 * Gson finds no no-argument constructor here, so an absent products key stays null despite the
 * default.
 */
data class FlagshipData(

    @SerializedName("products")
    val products: List<CarrefourProductData>? = listOf(),

    @SerializedName("rendering")
    val rendering: CriteoData?,

    @SerializedName("headerKey")
    val headerKey: List<HeaderKey>?
)
