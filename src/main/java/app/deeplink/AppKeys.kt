package app.deeplink

/**
 * Getters expose fixed string keys. Changing a value changes the key seen by every caller.
 */
class AppKeys {

    companion object KEYS {

        private const val brandKey = "brand"
        private const val colorKey = "color"
        private const val priceKey = "price"
        private const val nutritionKey = "nutritionClassification"
        private const val tokenExpireEvent = "TOKEN_EXPIRE_EVENT"
        private const val defaultSelectedCode = "All Categories"


        fun getBrandKey(): String {
            return brandKey
        }

        fun getColorKey(): String {
            return colorKey
        }

        fun getNutritionKey(): String {
            return nutritionKey
        }

        fun getTokenExpireEvent(): String {
            return tokenExpireEvent
        }

        fun getPriceKey() :String {
            return priceKey
        }

        /**
         * The category filter's "All Categories" entry (its code, as the filter mapper builds it),
         * selected while no category is.
         */
        fun getDefaultSelectedCode(): String = defaultSelectedCode

        /**
         * The price filter: its name is shown with the selected currency.
         */
        fun getReservedCode(): String = priceKey
    }


}
