package recommendation

/**
 * The single-source recommendation placements of the cart page, in the order the screen shows
 * them (one suggestions view per placement).
 */
object RecommendationConfig {

    fun getCartRecommendedPlacementForSingleSource(): List<String> =
        listOf("cart_page.app_rank1", "cart_page.app_rank2", "cart_page.app_rank3")
}
