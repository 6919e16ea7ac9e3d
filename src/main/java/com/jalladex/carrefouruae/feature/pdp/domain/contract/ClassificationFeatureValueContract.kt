/*
 * Parcelable holder for one classification feature value, which may be null.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract

import android.os.Parcelable

interface ClassificationFeatureValueContract : Parcelable {
    val classificationFeatureValue: String?
}
