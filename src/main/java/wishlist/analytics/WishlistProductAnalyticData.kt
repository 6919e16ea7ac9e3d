/*
 * Carries a wishlist's list name, analytics screen name and login state, each nullable.
 */
package wishlist.analytics

data class WishlistProductAnalyticData(val listName: String?, val analyticScreenName: String?, val isUserLoggedIn: Boolean?)
