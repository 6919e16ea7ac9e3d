/*
 * Holds one store's details as read from JSON, with each Gson key mapped onto a Kotlin property.
 * Coordinates, distance and opening hours stay as strings. Being Serializable lets a Stores
 * instance travel through Java serialization.
 */
package app.store

import app.basket2.PaymentModeOption
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isClosed has no default and cannot be null, so every construction must supply it.
 * Serializing succeeds only if ScalableProducts and PaymentModeOption are Serializable too.
 */
data class Stores(
    @SerializedName("buildingId")
    val buildingId: String? = null,
    @SerializedName("store_name")
    val storeName: String? = null,
    @SerializedName("store_key")
    val storeKey: String? = null,
    @SerializedName("store_lattitude")
    val storeLattitude: String? = null,
    @SerializedName("store_longitude")
    val storeLongitude: String? = null,
    @SerializedName("distance_from_store")
    val distanceFromStore: String? = null,
    @SerializedName("is_closed")
    val isClosed: Boolean,
    @SerializedName("starting_hours")
    val startingHours: String? = null,
    @SerializedName("closing_hours")
    val closingHours: String? = null,
    @SerializedName("store_address")
    val storeAddress: String? = null,
    @SerializedName("scalable_products")
    val scalableProducts: ScalableProducts? = null,
    @SerializedName("paymentModes")
    val paymentModes: List<String>? = null,
    @SerializedName("PaymentModeOptions")
    val paymentModeOption: List<PaymentModeOption>? = null,
    @SerializedName("exitRegions")
    val exitRegions: List<String>? = null
) : Serializable
