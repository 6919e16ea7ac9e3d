/*
 * Gson maps a busy-state JSON object onto this class; every field is nullable and stays null when
 * its key is absent.
 */
package com.cysanex.base.basefeatures.deliveryslot.remote

import com.google.gson.annotations.SerializedName

data class BusyStatusInfo (
    @SerializedName("isBusy")
    val isBusy: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("disclaimerMessage")
    val disclaimerMessage: String? = null,
)
