/*
 * Maps the JSON key mada to hasMadaIcon, which defaults to false.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class PaymentCardIcons(
    @SerializedName("mada")
    val hasMadaIcon: Boolean = false,
)
