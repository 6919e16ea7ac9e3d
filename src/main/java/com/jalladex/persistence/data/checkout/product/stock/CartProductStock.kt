/*
 * Holds Gson-mapped stock data for a cart product: a nullable status string and a stock level that
 * the constructor sets to 0 by default.
 */
package com.jalladex.persistence.data.checkout.product.stock

import com.google.gson.annotations.SerializedName

data class CartProductStock(@SerializedName("stockLevelStatus") var stockLevelStatus: String? = null,
                            @SerializedName("stockLevel") val stockLevel:Int = 0) {

    companion object {
        /**
         * The out-of-stock status value is kept in two spellings, lower case and camel case.
         */
        const val OUT_OF_STOCK_PRODUCT = "outofstock"
        const val OUT_OF_STOCK_PRODUCT_CAMELCASE = "outOfStock"
    }
}
