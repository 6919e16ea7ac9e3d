package com.jalladex.carrefouruae.feature.pdp.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName

/**
 * isActivated starts from accepted, with null counting as false. copy() reuses the same
 * MutableState objects, so a change through a copy also shows in the original.
 */
data class ShareOfferDetailData(
    val id:String,
    @SerializedName("offer_name")
    val offerName:String,
    val subTitle:String? ="",
    @SerializedName("offer_description")
    val description:String? = "",
    @SerializedName("mobile_image")
    val mobileImage:String? = "",
    @SerializedName("desktop_image")
    val desktopImage:String? = "",
    @SerializedName("end_date")
    val endDate:String ? = "",
    @SerializedName("start_date")
    val startDate:String,
    @SerializedName("points_rewarded")
    val pointsRewarded:Double,
    @SerializedName("terms_conditions")
    val termsConditions:String? = "",
    val accepted:Boolean? = false,
    var isActivated:MutableState<Boolean> = mutableStateOf(accepted ?: false),
    var isProcessRunning:MutableState<Boolean> = mutableStateOf(false)
)
