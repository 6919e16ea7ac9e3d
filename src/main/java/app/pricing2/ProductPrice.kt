package app.pricing2

import com.google.gson.annotations.SerializedName
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.Price

/**
 * One product of a price-only products reply: its id and current price.
 */
data class ProductPrice(

    @SerializedName("id")
    val id: String,

    @SerializedName("price")
    val price: Price?
)
