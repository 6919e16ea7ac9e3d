/*
 * Carries optional id, title and subtitle strings, each filled by Gson from its JSON key.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class PaymentCampaignGB(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?
)
