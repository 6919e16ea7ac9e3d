/*
 * Parcelable product review with nullable text fields, a Double rating, a date string and its
 * PrincipalContract.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import android.os.Parcelable

interface ReviewContract : Parcelable {
    val headline: String?
    val comment: String?
    val rating: Double?
    val id: String?
    val principal: PrincipalContract?
    val date: String?
    val alias: String?
}
