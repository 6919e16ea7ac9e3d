package app.tokens

class Spacing {
    // The store context sent with the CMS analytics events (AnalyticsParams); empty until a screen sets it.
    var posInfo: String = ""
    var country: String = ""

    companion object {
        fun default() = Spacing()
    }
}
