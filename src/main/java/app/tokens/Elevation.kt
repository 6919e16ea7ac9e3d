package app.tokens

class Elevation {
    // The page's intent and product type that ProductPriceHelper.buildDeliveryParams sends with
    // a dynamic page structure; none while no page has set them.
    var intent: String? = null
    var productType: String? = null

    companion object {
        fun default() = Elevation()
    }
}
