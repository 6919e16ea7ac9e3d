/*
 * Gson model mapping the JSON key "products" to singleSourceProducts, which may be null.
 */
package app.pricing2

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class ProductPriceList (

    @SerializedName ( "products" )
    val singleSourceProducts: List<ProductPrice>?

) : AcceptableResponse
