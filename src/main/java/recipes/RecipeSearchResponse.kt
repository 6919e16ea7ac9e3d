/*
 * Gson model of the finder response; recipes reads the JSON key "receipes", and the private fields
 * are filled only through Gson reflection.
 */
package recipes

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.google.gson.annotations.SerializedName

class RecipeSearchResponse {
    @SerializedName("receipes")
    val recipes: List<RecipeResponseData>? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("searchResults")
    private val searchResults: List<SingleSourceProduct>? = null

    @SerializedName("errorMessage")
    private val errorMessage: String? = null
}
