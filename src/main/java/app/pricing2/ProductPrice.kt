package app.pricing2

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.Price
import com.google.gson.annotations.SerializedName

/**
 * One product of the products endpoint asked for prices only: its id and its price.
 */
data class ProductPrice(

    @SerializedName("id")
    val id: String?,

    @SerializedName("price")
    val price: Price?
)
