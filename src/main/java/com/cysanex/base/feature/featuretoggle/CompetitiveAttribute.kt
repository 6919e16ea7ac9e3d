/*
 * Turns two optional flags into one attribute key; when both are true the cheaper-price key wins
 * because it is checked first.
 */
package com.cysanex.base.feature.featuretoggle

data class CompetitiveAttribute(
    val possibleCheaperPrice: Boolean? = false,
    val possibleFasterDelivery: Boolean? = false,
) {
    /**
     * Null counts as false, so with both flags null or false the result is an empty string.
     */
    fun getCompetitiveAttributes(): String{
        return when{
            possibleCheaperPrice==true-> POSSIBLE_CHEAPER_PRICE_TEXT
            possibleFasterDelivery==true-> POSSIBLE_FASTER_DELIVERY_TEXT
            else-> ""
        }
    }
    companion object{
        const val POSSIBLE_CHEAPER_PRICE_TEXT="possibleCheaperPrice"
        const val POSSIBLE_FASTER_DELIVERY_TEXT="possibleFasterDelivery"
    }
}
