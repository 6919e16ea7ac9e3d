package orders.ui

class PriceRules {

    companion object {

        // Positive sale price; for a zero sale price, the list price when it is not negative
        fun getEffectivePrice(listPrice: Double?, salePrice: Double?): Double? {
            // Examples: (10, 0) gives 10; (-5, 0) or (null, 0) gives 0; any negative sale price
            // gives null.
            return when {
                salePrice == null -> null
                salePrice > 0.0 -> salePrice
                salePrice == 0.0 && (listPrice == null || listPrice < 0.0) -> salePrice
                salePrice == 0.0 -> listPrice
                else -> null
            }
        }

        // Both prices positive and different
        fun isPriceChanged(listPrice: Double?, salePrice: Double?): Boolean {
            return salePrice != null && listPrice != null && salePrice > 0.0 && listPrice > 0.0 && salePrice != listPrice
        }

        // Zero sale price with a positive list price
        fun isFreeWithListPrice(listPrice: Double?, salePrice: Double?): Boolean {
            return salePrice != null && listPrice != null && salePrice == 0.0 && listPrice > 0.0
        }
    }
}
