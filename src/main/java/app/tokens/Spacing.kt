package app.tokens

/**
 * The delivery context the screens share: the delivery area and its coordinates as last saved (the
 * home screen sets it from the stored values, the delivery slot view on each slot update).
 */
class Spacing(
    val deliveryArea: String = "",
    val latitude: String = "",
    val longitude: String = "",
) {
    // The store context sent with the CMS analytics events (AnalyticsParams); empty until a screen sets it.
    var posInfo: String = ""
    var country: String = ""

    companion object {
        fun default() = Spacing()
    }
}
