package app.tokens

class Elevation {
    // The page's intent and product type that ProductPriceHelper.buildDeliveryParams sends with
    // a dynamic page structure; none while no page has set them.
    var intent: String? = null
    var productType: String? = null

    // The page's delivery service state as the out-of-service page reads it: its service type,
    // whether it is busy or only takes scheduled orders, and whether the dark theme is on.
    var currentServiceType: String? = null
    var isBusy: Boolean = false
    var isScheduledOnly: Boolean = false
    var isDarkTheme: Boolean = false

    companion object {
        fun default() = Elevation()
    }
}
