/*
 * Mutable parcelable option where every field can be reassigned, and position defaults to 0 when a
 * caller omits it.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(
        var iconUrl: String?,
        var phoneNumber: String?,
        var position: Int = 0,
        var text: String?,
        var type: String?) : Parcelable
