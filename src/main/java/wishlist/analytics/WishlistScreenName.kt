package wishlist.analytics

/**
 * Screen name used by the wishlist module's analytics.
 */
object WishlistScreenName {
    /**
     * Fixed screen name used when tracking the wishlist item count.
     */
    fun screenName(): String {
        return  "wishlist_detail"
    }

}
