/*
 * Gson model of one recipe entry: a dish name, ordered step strings and linked products, each null
 * when its JSON key is absent.
 */
package recipes

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.google.gson.annotations.SerializedName

data class RecipeResponseData(
    @SerializedName("dish")
    val dish: String? = null,

    @SerializedName("steps")
    val steps: List<String>? = null,

    @SerializedName("products")
    val products: List<SingleSourceProduct>? = null
) {
    override fun toString(): String {
        return "RecipientResponseData(dish=$dish, steps=$steps, products=$products)"
    }
}
