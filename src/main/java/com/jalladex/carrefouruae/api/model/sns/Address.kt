/*
 * Parcelable pair of a nullable id and visible address text; @Parcelize generates the parcel code.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(val id: String?, val visibleAddress: String?) : Parcelable
