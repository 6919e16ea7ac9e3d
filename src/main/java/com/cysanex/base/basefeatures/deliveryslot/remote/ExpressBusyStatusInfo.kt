/*
 * Holds an express busy status read by Gson: each JSON key fills the same-named nullable field,
 * and any key that is missing stays null.
 */
package com.cysanex.base.basefeatures.deliveryslot.remote

import com.google.gson.annotations.SerializedName

data class ExpressBusyStatusInfo(
    @SerializedName("isBusy") val isBusy: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("disclaimerMessage") val disclaimerMessage: String? = null
)
