package app.substitution

/**
 * Page views and events for the post-order substitution flow. It covers the options shown (step
 * 1), the option selected (steps 2 and 3), and the complete, partial or timed-out result.
 */
interface SubstitutionTracker {

    /**
     * Returns the path for the substitution page
     */
    val substitutionPath: String

    /**
     * Tracks a page view event for the substitution page
     */
    fun openSubstitutionPage(showPage: Boolean)

    /**
     * Tracks a page view event for the partial confirmation page
     */
    fun openPartialConfirmationPage(showPage: Boolean)

    /**
     * Returns the path for the substitution confirmation page
     */
    val confirmationPath: String

    /**
     * Tracks a page view event for the confirmation page
     */
    fun openConfirmationPage(showPage: Boolean)

    /**
     * Returns the path for the timeout page
     */
    val timeoutPath: String

    /**
     * Tracks a page view event for the timeout page
     */
    fun openTimeoutPage(showPage: Boolean)

    /**
     * Tracks an event of the substitution options being displayed to the user
     */
    fun trackOptionsDisplayed(screenName: String, market: String, language: String, currency: String, reason: String,
                              pageNumber: Int, pageCount: Int, itemID: String, subsOptions: String)

    /**
     * Tracks an event when an user has selected a substitution option (step 2)
     */
    fun trackOptionSelectStep2(originalSKu: String, substituteSKU: String, orderId: String,
                               consignmentCode: String, screenName: String, market: String, language: String,
                               currency: String, pageNumber: Int, pageCount: Int, optionIndex: Int)

    /**
     * Tracks an event when an user has selected a substitution option (step 3)
     */
    fun trackOptionSelectStep3(originalSKu: String, substituteSKU: String, orderId: String,
                               consignmentCode: String, screenName: String, market: String, language: String,
                               currency: String, pageNumber: Int, pageCount: Int, optionIndex: Int)

    /**
     * Tracks an event that occurs when an user completely substitutes an item
     */
    fun trackCompleteSubstitution(orderId: String, consignmentCode: String, screenName: String, market: String,
                                  language: String, currency: String)

    /**
     * Tracks an event that occurs when an user partially substitutes an item
     */
    fun trackPartialSubstitution(orderId: String, consignmentCode: String, screenName: String, market: String,
                                 language: String, currency: String)

    /**
     * Tracks an event that occurs when the substitution has timed out
     */
    fun trackTimeOut(orderId: String, consignmentCode: String, screenName: String, market: String,
                     language: String, currency: String)

    /**
     * Tracks an event for an expired push notification
     */
    fun trackPushNotificationExpired(screenName: String, market: String, language: String, currency: String)
}
