/*
 * Holds sku pairs under the "products" key, starting as an empty list.
 */
package app.substitution.data

import com.google.gson.annotations.SerializedName

class SubstitutedProductList {
    @SerializedName("products")
    val products: ArrayList<SubstitutedProduct> = ArrayList()
}
