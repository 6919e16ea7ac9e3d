/*
 * Nullable POS identifiers for food, express and non-food.
 */
package com.jalladex.carrefouruae.data.model.productv3

data class PosInfo (
        val foodPos: String?,
        val expressPos: String?,
        val nonFoodPos: String?

)
