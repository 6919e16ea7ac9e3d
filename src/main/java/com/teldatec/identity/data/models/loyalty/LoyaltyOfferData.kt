/*
 * Holds one loyalty offer as a mutable data class. Its activation and in-progress flags are
 * Compose MutableState values, so Compose UI that reads them recomposes when they change. toString
 * turns the whole object into URL-encoded JSON through Gson.
 */
package com.teldatec.identity.data.models.loyalty

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoyaltyOfferData(
    var id: String,
    var uid: String="",
    var uidAction: String="",
    var numServer: String="",
    var title: String,
    var subTitle: String,
    var description: String,
    var imageUrl: String,
    var expirationDate: String,
    var percentageValue: String? = null,
    var isPercentage: Boolean = false,
    var couponPointsValue: String? =  null,
    var couponMinvalue: String? =  null,
    var couponUnity: String? =  null,
    var offerCode: String,
    var terms: String = "",
    var isActivated: MutableState<Boolean> = mutableStateOf(false),
    var isProcessRunning: MutableState<Boolean> = mutableStateOf(false),
) {

    // URL-encoded JSON form of this offer
    override fun toString(): String {
        // The Gson call goes through New Relic's instrumentation wrapper, and Uri.encode escapes
        // the resulting JSON so it can sit inside a URI component.
        return Uri.encode(GsonInstrumentation.toJson(Gson(), this))
    }
}
