package app.tokens

class Colors {
    // The screen type sent with the CMS analytics events (AnalyticsParams); empty until a screen sets it.
    var screenType: String = ""

    companion object {
        fun default() = Colors()
    }
}
