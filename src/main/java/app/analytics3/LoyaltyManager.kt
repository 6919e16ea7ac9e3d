package app.analytics3

import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData

/**
 * Holds the customer's loyalty summary once it is known.
 */
object LoyaltyManager {
    @Volatile
    private var loyaltyInfo: HomeMyClubSummaryData? = null

    fun getLoyaltyInfo(): HomeMyClubSummaryData? = loyaltyInfo
}
