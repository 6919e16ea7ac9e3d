package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Contact.
 *
 */
@Parcelize
data class Contact(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null
) : Parcelable
