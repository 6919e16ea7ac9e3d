/*
 * String keys and values that product, offer and seller data are matched against, such as stock
 * states, delivery types and the seller name used by PdpSoldByViewLogic.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

class ProductServiceConstant {
    companion object{
        const val OUT_OF_STOCK_PRODUCT = "outofstock"

        const val EXPRESS = "EXPRESS"
        const val EXPRESS_SHIPPING = "EXPRESS_SHIPPING"

        const val PLP_THUMBNAIL = "plpThumbnail"

        const val CLASSIFICATION_CODE = "code"
        const val PERCENTAGE = "PERCENTAGE"
        const val IN_STOCK_PRODUCT = "instock"
        const val PRE_ORDER = "PRE_ORDER"
        const val DIRECT = "Direct"
        const val LOW = "LOW"

        const val SELLER_CARREFOUR = "Carrefour"
        const val QUANTITY_TYPE_KILO = "Kilo"
    }
}
