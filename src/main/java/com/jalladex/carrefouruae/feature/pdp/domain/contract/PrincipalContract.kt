/*
 * Parcelable principal with an optional uid and name, referenced by ReviewContract.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import android.os.Parcelable

interface PrincipalContract : Parcelable {
    val uid: String?
    val name: String?
}
