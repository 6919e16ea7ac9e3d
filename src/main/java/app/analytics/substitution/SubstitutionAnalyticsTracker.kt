/*
 * Declares the analytics contract for a product substitution flow, with one call each for an
 * option being displayed, selected and confirmed, plus a call to log errors. Every event call
 * takes the screen, market, language, currency and paging context.
 */
package app.analytics.substitution

interface SubstitutionAnalyticsTracker {

    fun trackOptionDisplayed(
        screenName: String,
        market: String,
        language: String,
        currency: String,
        reason: String,
        pageNumber: Int,
        pageCount: Int,
        itemID: String,
        subsOptions: String
    )

    fun trackOptionSelected(
        source: String,
        originalSKu: String,
        substituteSKU: String,
        screenName: String,
        market: String,
        language: String,
        currency: String,
        pageNumber: Int,
        pageCount: Int,
        optionIndex: Int
    )

    /**
     * Only the confirm event takes extra parameters, and a null map adds nothing.
     */
    fun trackOptionConfirmed(
        screenName: String,
        market: String,
        language: String,
        currency: String,
        pageNumber: Int,
        pageCount: Int,
        substitutedSKu: String,
        substituteSku: String,
        ctaName: String,
        optionIndex: Int,
        map: HashMap<String, String>? // Optional extra event parameters
    )

    fun logError(errorCode: String, errorMessage: String)
}
