/*
 * Holds the products list of a product response, mapped under one key for both Gson and Jackson.
 */
package app.product

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductListResponse {

    @SerializedName("products")
    @JsonProperty("products")
    var products: ArrayList<Product2>? = null

}
