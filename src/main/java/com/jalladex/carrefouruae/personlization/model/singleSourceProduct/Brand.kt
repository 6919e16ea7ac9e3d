/*
 * Gson model of a product's brand; either field may be absent.
 */
package com.jalladex.carrefouruae.personlization.model.singleSourceProduct

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
