/*
 * Holds one shareable offer decoded by Gson, plus two Compose MutableState flags for activation
 * and a running process. The class-level JsonAdapter wraps Gson's default adapter, and after
 * parsing it fills in any flag left unset.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(ShareOfferDetailStateDefaults::class)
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

/**
 * Gson can build this class without calling its constructor, which skips the Kotlin defaults, so
 * these non-null-typed fields may be null after reading.
 */
private class ShareOfferDetailStateDefaults : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // Taking the adapter after this factory avoids recursing back into this same factory.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            @Suppress("SENSELESS_COMPARISON")
            override fun read(reader: JsonReader): T {
                val data = delegate.read(reader)
                (data as? ShareOfferDetailData)?.run {
                    // The compiler treats these fields as never null, hence the suppression. For
                    // example, accepted true with no isActivated in the JSON gives
                    // mutableStateOf(true).
                    if (isActivated == null) isActivated = mutableStateOf(accepted ?: false)
                    if (isProcessRunning == null) isProcessRunning = mutableStateOf(false)
                }
                return data
            }
        }
    }
}
