package app.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The store's scalable products: the prefix codes of weighed-item barcodes.
 */
data class ScalableProducts(
    @SerializedName("pfxcode")
    val pfxcode: List<String>? = null
) : Serializable
