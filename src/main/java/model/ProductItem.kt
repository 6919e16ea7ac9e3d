package model

/**
 * A recommended product as the recommendation rows show it: its id, name (may hold HTML) and the
 * links to its images.
 */
data class ProductItem(
    val id: String? = null,
    val name: String? = null,
    val links: Links? = null
) {
    data class Links(val recommendedProductsImages: List<Image>? = null)

    data class Image(val href: String? = null)
}
