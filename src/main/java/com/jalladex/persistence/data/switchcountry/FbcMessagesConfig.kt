/*
 * Parcelable holder for two Gson-mapped FbcData message entries, keyed soldAndFulfilled and
 * fulfilled.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either entry stays null when its key is missing.
 */
@Parcelize
data class FbcMessagesConfig(
	@SerializedName("soldAndFulfilled")
	var soldAndFulfilled: FbcData? = null,

	@SerializedName("fulfilled")
	var fulfilled: FbcData? = null
) : Parcelable
