/*
 * Holds string constants shared by the product detail page code: stock states, delivery types,
 * instruction flags, bundle keys and product type codes.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

class PdpConstants {
    companion object {
        const val OUT_OF_STOCK_PRODUCT_CAMELCASE = "outOfStock"
        const val OUT_OF_STOCK_PRODUCT = "outofstock"
        const val DEFAULT = "DEFAULT"
        const val EXPRESS = "EXPRESS"
        const val INSTRUCTION_EXISTS_CONST = "instruction_exists"
        const val NO_INSTRUCTION_EXIST_BEFORE = "no_instruction"
        const val TABBY = "tabby"
        const val JOIN_SHARE_FLOW_FLAG = "JOIN_SHARE_FLOW_FLAG"
        const val KEY_BUNDLE_DATA = "key_bundle_data"
        const val CONSUMABLE = "consumable"
        const val CARREFOUR = "Carrefour"
        const val FOOD_PRODUCT_TYPE = "FOOD"
        /**
         * `NONFOOD_PRODUCT_TYPE` and `NON_FOOD_PRODUCT_TYPE` hold the same value, and both equal
         * `Food.NON_FOOD.value`.
         */
        const val NONFOOD_PRODUCT_TYPE = "NONFOOD"
        const val NON_FOOD_PRODUCT_TYPE = "NONFOOD"
    }
}
