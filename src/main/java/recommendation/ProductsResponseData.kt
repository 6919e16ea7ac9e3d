package recommendation

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.google.gson.annotations.SerializedName

/**
 * The products endpoint's answer; the list stays null when the field is absent.
 */
data class ProductsResponseData(
    @SerializedName("products")
    val singleSourceProducts: List<SingleSourceProduct>? = null
)
