/*
 * Builds a product request for a site and its point-of-sale list, with matching Gson and Jackson
 * names on each field. addProductId grows products lazily. siteId and posList are lateinit and
 * must be set before they are read.
 */
package app.product

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class ProductRequest {

    @SerializedName("siteId")
    @JsonProperty("siteId")
    lateinit var siteId: String

    @SerializedName("posList")
    @JsonProperty("posList")
    lateinit var posList: ArrayList<PosModel>

    @SerializedName("products")
    @JsonProperty("products")
    var products: ArrayList<Product2>? = null

    @SerializedName("productImageFormats")
    @JsonProperty("productImageFormats")
    val productImageFormats: List<String> = listOf("productZoom", "pdp")

    @SerializedName("lang")
    @JsonProperty("lang")
    var lang: String = "en"


    /**
     * Creates the list on first use, so products stays null until an id is added. Example: adding
     * a then b gives Product2(a), Product2(b), each written under _id.
     */
    fun addProductId(id: String) {
        if (products == null) {
            products = ArrayList()
        }
        products?.add(Product2(id))
    }

    data class PosModel(
        @SerializedName("code")
        @JsonProperty("code")
        var code: String,
        @SerializedName("name")
        @JsonProperty("name")
        var name: String
    )

    data class Product2(
        @SerializedName("_id")
        @JsonProperty("_id")
        var id: String = ""
    )
}
